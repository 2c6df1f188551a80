/*
 * Static Android helpers for timestamp formatting and relative "time ago" text, hex and count
 * formatting, and bitmap rotation, scaling and saving under the app's external files directories.
 * They also convert Base64 to bitmaps and media files, launch view, pick and share intents,
 * compute MD5 and SHA-256 hashes, and read system UI dimensions. The methods share no mutable
 * state, only the log tag and the millisecond constants. A few delegate to each other: both
 * getTimeAgo overloads end in the long version, the bitmap savers call RotateBitmap, and
 * getScaledDownBitmap hands off to getResizedBitmap. Many catch their own exceptions and return
 * null, an empty string or a fallback value instead of throwing.
 */
package com.telvanex.xpushapi.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvanex.xpushapi.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtil {
    /**
     * Log tag used by the methods that log under this class rather than an ad hoc tag.
     */
    static String TAG = "WBFRAS:AppUtil";
    private static final int SECOND_MILLIS = 1000;
    /**
     * Derived durations: 60,000 ms per minute, 3,600,000 per hour and 86,400,000 per day, all
     * within int range. getTimeAgo uses them as thresholds and divisors.
     */
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Copies the file at inputPath to a fixed temp.amr inside a "kestrel" folder under the app's
     * external music directory. Because the name is fixed, each call overwrites the previous copy.
     * Returns the destination path, or null if opening or transferring fails.
     */
    public static String copyFile(Context context, String inputPath) {
        String sDestDirPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath()+"/kestrel";
        File dir = new File(sDestDirPath);
        if (!dir.exists()) {
            // Creates the folder on first use so that the FileOutputStream below can create the
            // file.
            dir.mkdirs();
        }
        String outputPath = sDestDirPath+"/"+"temp.amr";

        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(inputPath).getChannel();
            destination = new FileOutputStream(outputPath).getChannel();
            // transferTo copies from offset 0 for the full source size directly between the
            // channels, with no user-space buffer.
            source.transferTo(0, source.size(), destination);
            source.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            // The finally block closes both channels on every path, including the early null
            // return. Closing the source a second time after the close in the try block has no
            // further effect.
            if(source != null) {
                try {
                    source.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(destination != null) {
                try {
                    destination.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return outputPath;
    }

    /**
     * Formats the int as uppercase hex with no padding, e.g. 255 -> "FF". Negative values print
     * their 32-bit two's complement, e.g. -1 -> "FFFFFFFF".
     */
    public static String getNumberToHexString(int number) {
        return String.format("%X", number);
    }

    /**
     * Parses a decimal string and left-pads its hex form with zeros to len digits, e.g. ("255", 4)
     * -> "00FF". A value needing more digits than len is not truncated. A non-numeric string
     * throws NumberFormatException to the caller.
     */
    public static String getNumberToHexString(String number,int len) {
        int parsedNumber = Integer.parseInt(number);
        String hexFormat = "%0"+len+"X";
        return String.format(hexFormat, parsedNumber).toUpperCase();
    }

    /**
     * Inverse of the hex helpers: parses base-16 text into a long and returns it in decimal, e.g.
     * "FF" -> "255". Invalid hex throws NumberFormatException.
     */
    public static String getHexStringToNumber(String hex) {
        Long number = Long.parseLong(hex,16);
        return String.valueOf(number);
    }

    public static String getStringDate(long unixTime) {
        // Values with fewer than 11 digits are taken as seconds and scaled to milliseconds, so a
        // 10-digit seconds value becomes a 13-digit millisecond value, and a 13-digit input is
        // used unchanged.
        unixTime = ("" + unixTime).length() < 11 ? unixTime * 1000 : unixTime;
        Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis(unixTime);
        // The date is rendered in the device's default time zone, since Calendar.getInstance uses
        // it.
        return DateFormat.format("yyyy-MM-dd", cal).toString();
    }

    /**
     * Normalises both timestamps with the same digit-count rule, then returns the difference
     * timeStamp minus createAt in whole minutes, because the division is by 1000 and then by 60.
     * Example: a gap of 7,200,000 ms gives "120". The result is negative when createAt is later.
     */
    public static String getStringDate(long timeStamp,long createAt) {
        timeStamp = String.valueOf(timeStamp).length() < 11 ? (timeStamp * 1000L) : timeStamp;
        createAt = String.valueOf(createAt).length() < 11 ? (createAt * 1000L) : createAt;
        Calendar cal = Calendar.getInstance();
        Calendar createCal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        createCal.setTimeInMillis(createAt);

        // The cast truncates toward zero, so a gap of 119 seconds gives 1, not 2.
        int diffHour = (int)((cal.getTimeInMillis() - createCal.getTimeInMillis()) / 1000 / 60);
        Log.e("getStringDate","" + cal.getTime()+"===>");
        Log.e("getStringDate","" + diffHour+"===>");
        Log.e("getStringDate","" + createCal.getTime()+"===>");

        return String.valueOf(diffHour);
    }

    /**
     * Picks a localized phrase from the elapsed time since the given moment, using half-open
     * bands. Under 1 minute it returns "just now"; under 2 minutes, "a minute ago"; under 60
     * minutes, N minutes; under 2 hours, "an hour ago"; under 24 hours, N hours; under 48 hours,
     * "yesterday"; otherwise, N days. Example: a 5-hour gap gives 5 followed by the hours-ago
     * string.
     */
    public static String getTimeAgo(Context context, long time) {
        // timestamps given in seconds are converted to millis
        if (time < 1000000000000L) {
            time *= 1000;
        }

        long now = System.currentTimeMillis();

        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return context.getResources().getString(R.string.ras_time_just_now);
        } else if (diff < 2 * MINUTE_MILLIS) {
            return context.getResources().getString(R.string.ras_time_a_minute_ago);
        } else if (diff < 60 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + context.getResources().getString(R.string.ras_time_minutes_ago);
        } else if (diff < 2 * HOUR_MILLIS) {
            return context.getResources().getString(R.string.ras_time_an_hour_ago);
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + context.getResources().getString(R.string.ras_time_hours_ago);
        } else if (diff < 48 * HOUR_MILLIS) {
            return context.getResources().getString(R.string.ras_time_yesterday);
        } else {
            return diff / DAY_MILLIS + context.getResources().getString(R.string.ras_time_days_ago);
        }
    }

    /**
     * Current time in whole seconds; integer division drops the millisecond remainder.
     */
    public static long getUnixTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Parses a compact "yyyyMMddHHmmss" string in the default time zone and returns epoch
     * milliseconds, not seconds, despite sharing a name with the seconds-based overload. An
     * unparsable string returns 0.
     */
    public static long getUnixTime(String strDate) {
        String strFormat = "yyyyMMddHHmmss";
        // A new SimpleDateFormat is built on every call. Instances of that class are not
        // thread-safe, so none is kept in a shared field.
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        long unixTime = 0;
        try {
            Date date = sdf.parse(strDate);
            unixTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return unixTime;
    }

    /**
     * Parses the same compact format to milliseconds and delegates to the long overload. A
     * millisecond value is never below 10^12 for present-day dates, so it is not rescaled there.
     * Returns an empty string when parsing fails.
     */
    public static String getTimeAgo(Context context, String strDate) {
        String strFormat = "yyyyMMddHHmmss";
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        try {
            Date date = sdf.parse(strDate);
            long unixTime = date.getTime();
            return AppUtil.getTimeAgo(context, unixTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same seconds-or-milliseconds normalisation as the single-argument overload, but with a
     * caller-supplied DateFormat pattern, e.g. "HH:mm".
     */
    public static String getStringDate(long unixTime, String strFormat) {
        unixTime = ("" + unixTime).length() < 11 ? unixTime * 1000 : unixTime;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(unixTime);

        return DateFormat.format(strFormat, cal).toString();
    }

    /**
     * Maps the EXIF orientation tag of a file to a clockwise rotation of 0, 90, 180 or 270
     * degrees. An unreadable file, a missing tag (-1), normal orientation and the flip variants
     * all yield 0. The method is synchronized on the class, as is GetRotatedBitmap.
     */
    public static synchronized int GetExifOrientation(String filePath) {
        int degree = 0;
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            Log.e(TAG, "cannot read exif");
            e.printStackTrace();
        }

        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            }
        }

        return degree;
    }

    /**
     * Rotates about the bitmap centre and returns the rotated copy. When a new bitmap is produced,
     * the input is recycled, so callers must use only the returned reference afterwards. A zero
     * angle or a null bitmap returns the input untouched.
     */
    public static synchronized Bitmap GetRotatedBitmap(Bitmap bitmap, int degrees) {
        if (degrees != 0 && bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            try {
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (bitmap != rotatedBitmap) {
                    bitmap.recycle();
                    bitmap = rotatedBitmap;
                }
            } catch (OutOfMemoryError ex) {
                // keep the original bitmap when there is not enough memory
            }
        }
        return bitmap;
    }

    //SystemUI Visibility Flag
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();

        WindowManager.LayoutParams winParams = win.getAttributes();

        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }

        win.setAttributes(winParams);
    }

    /**
     * Prefixes "+" unless the string already contains one anywhere, e.g. "12345" -> "+12345". A
     * null input throws NullPointerException.
     */
    public static String checkPlus(String mobileNo) {
        String retVal = mobileNo;

        if(mobileNo.contains("+")) {
            retVal = mobileNo;
        } else {
            retVal = "+"+mobileNo;
        }

        return retVal;
    }

    /**
     * Groups digits with the default locale's separators, e.g. 1234567 -> "1,234,567" in an
     * English locale. The fallback prints the plain number.
     */
    public static String getNumberWithCommas(long number) {
        String formatNumber = "";
        try {
            NumberFormat nf = NumberFormat.getInstance();
            formatNumber = nf.format(number);
        } catch(Exception e){
            e.printStackTrace();
            formatNumber = String.valueOf(number);
        }

        return formatNumber;
    }

    /**
     * The boolean result of delete is ignored, so a missing file or a failed delete passes
     * silently.
     */
    public static void deleteFile(String inputPath) {
        File file = new File(inputPath);
        //Delete
        file.delete();
    }

    public static String removeTag0(String message) {
        // drop everything up to and including the first ']'
        int index = message.indexOf("]");
        // The check is index > 0, not >= 0, so a ']' at the very start leaves the message
        // unchanged. Example: "[tag]hi" -> "hi", but "]hi" stays "]hi".
        if (index > 0) {
            message = message.substring(index + 1);
        }
        return message;
    }

    /**
     * Opens a picker for images, narrowed by EXTRA_MIME_TYPES to JPEG and PNG. The selection comes
     * back to the activity's onActivityResult under requestCode.
     */
    public static void getImagesFromGallery(Activity activity, int requestCode) {
        String[] mimeTypes = {"image/jpeg", "image/png"};

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Abbreviates counts of 1000 or more to thousands with at most one decimal, e.g. "1500" ->
     * "1.5k" and "1000" -> "1k". Smaller counts return the input string unchanged. A non-numeric
     * string throws NumberFormatException.
     */
    public static String getCountReadable(String str) {
        int count = Integer.parseInt(str);
        DecimalFormat decimalFormat = new DecimalFormat(".#"); //소수점 한 자릿수 표시
        String charCount = "";

        if (count >= 1000) {
            charCount = decimalFormat.format(count * 0.001) + "k"; //1000 이상일 땐 k 문자 붙여줌
        } else {
            charCount = str;
        }
        return charCount;
    }

    /**
     * Opens the link with ACTION_VIEW. When no activity can handle it, or the link is null, the
     * exception is logged and nothing opens.
     */
    public static void openGooglePlay(Context context, String link) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(marketIntent);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same ACTION_VIEW pattern as openGooglePlay for an arbitrary URL; failures are only logged.
     */
    public static void openBrowser(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws when the checked package is not installed, and that switches to the
     * web address built from pageName. When it is installed, a scheme link with pageId is used.
     * Context must be an Activity, because the intent starts with request code 10000.
     */
    public static void openFacebook(Context context, String pageId, String pageName) {
        Intent intent;
        try {
            // use the Facebook app if it is installed
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageId));
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageName));
        }
        ((Activity) context).startActivityForResult(intent, 10000);
    }

    /**
     * Same installed-app check as openFacebook: a scheme link by userId when the package exists,
     * otherwise a web address by userName, started for result with request code 10000 on an
     * Activity context.
     */
    public static void openTwitter(Context context, String userId, String userName) {
        Intent intent;
        try {
            // use the Twitter app if it is installed
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + userId));
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + userName));
        }
        ((Activity) context).startActivityForResult(intent, 10000);
    }

    /**
     * Resolves an ISO country from the SIM, then the network, then the default locale, taking the
     * first that is non-empty. It then scans the CountryCodes array, where each entry is
     * "phoneCode,ISO", and returns the code part of the first match. With no match or any
     * exception, it returns an empty string.
     */
    public static String getCountryPhoneCode(Context context) {
        String phoneCode = "";
        Log.v(TAG, "getCountryCode()");

        try{
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryId = "";
            countryId = telephonyManager.getSimCountryIso().toUpperCase();
            Log.v(TAG, "getCountryCode:countryId:simCountry="+countryId);
            // 네트워크 정보에서 국가 얻기
            if (countryId.isEmpty()) {
                countryId = telephonyManager.getNetworkCountryIso().toUpperCase();
                Log.v(TAG, "getCountryCode:countryId:network="+countryId);
            }
            // 로케일 정보에서 국가 얻기
            if (countryId.isEmpty()) {
                countryId = Locale.getDefault().getCountry().toUpperCase();
                Log.v(TAG, "getCountryCode:countryId:locale="+countryId);
            }

            String countryCodes[] = context.getResources().getStringArray(R.array.CountryCodes);
            for(String countryCode : countryCodes) {
                String bufCC[] = countryCode.split(",");
                // Each entry must contain a comma. An entry without one makes bufCC[1] throw,
                // which the catch below turns into an empty result, ending the scan.
                if(bufCC[1].trim().equals(countryId.trim())) {
                    phoneCode = bufCC[0];
                    break;
                }
            }

        } catch(Exception e){
            e.printStackTrace();
        }

        return phoneCode;
    }

    /**
     * Returns the name of the account chosen by getAccount, which for this account type is usually
     * an email address, or "" when there is none.
     */
    public static String getEmail(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);
        if (account == null) {
            return "";
        } else {
            return account.name;
        }
    }

    /**
     * Select the first Google account.
     */
    public static Account getAccount(AccountManager accountManager) {
        // Returns the first account of this type, or null when none is visible to the app.
        Account[] accounts = accountManager.getAccountsByType("com.google");
        Account account = null;
        if (accounts.length > 0) {
            account = accounts[0];
        }
        return account;
    }

    /**
     * Returns the text after the last '.' in the final path segment, e.g. "a/b/photo.png" ->
     * "png". A name without a dot returns the whole name. Only a thrown exception, such as a null
     * url, yields the fallback ".jpg", which keeps its leading dot.
     */
    public static String getFileExtension(String url) {
        String extension = "";

        try {
            Uri uri = Uri.parse(url);
            // The parsed Uri is turned back into a string, so the File below sees the same text
            // apart from any normalisation Uri.parse does.
            String path = "" + uri;
            File fileWithinMyDir = new File(path);
            String[] strArray = fileWithinMyDir.getName().split("\\.");

            if(strArray != null) {
                extension = strArray[strArray.length-1];
            } else {
                throw new Exception("no extension");
            }
        } catch (Exception e) {
            extension = ".jpg";
        }

        return extension;
    }

    /**
     * Wraps a local file in a content URI through the named FileProvider authority and opens a
     * share chooser for audio. The authority must match the manifest's provider, and the file must
     * sit under one of its configured paths, or getUriForFile throws. That exception is caught and
     * logged.
     */
    public static void shareAudio(Context context, String url) {
        try {
            File file = new File(url);

            Uri contentUri = FileProvider.getUriForFile(context, "com.telvanex.xplorao2o.fileprovider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            context.startActivity(Intent.createChooser(shareIntent, "Share Sound File"));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same FileProvider sharing flow as shareAudio, with a video MIME type.
     */
    public static void shareVideo(Context context, String url) {
        try {
            File file = new File(url);
            Uri contentUri = FileProvider.getUriForFile(context, "com.telvanex.xplorao2o.fileprovider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            context.startActivity(Intent.createChooser(shareIntent, "Share Video File"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call inserts a new entry into the shared media store, titled "Kestrel" with an empty
     * description, then shares that entry's URI. When insertImage returns null, Uri.parse throws
     * and the share is skipped. A null bitmap does nothing.
     */
    public static void shareImage(Context context, Bitmap bitmap) {
        if(bitmap != null) {
            try {
                //Insert the image into the media store to get a shareable uri
                ContentResolver contentResolver = context.getContentResolver();
                String bitmapPath = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Kestrel", "");
                Uri bitmapUri = Uri.parse(bitmapPath);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                context.startActivity(Intent.createChooser(shareIntent, "Share"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts any Gson-serializable object to a JsonObject by serializing to text and parsing it
     * back. An object that serializes to a non-object, such as a string or a list, makes
     * getAsJsonObject throw.
     */
    public static JsonObject toJson(Object object) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(object), JsonElement.class).getAsJsonObject();
    }

    /**
     * Parses text as a JSON array. Invalid JSON or a non-array value returns a new empty array
     * instead of throwing.
     */
    public static JsonArray toJsonArray(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonArray();
        }
    }

    /**
     * Reads an asset file line by line and joins the lines with no separator, so line breaks are
     * lost. On failure it returns whatever was read before the error, possibly an empty string.
     */
    public static String readFromAsset(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getResources().getAssets().open(fileName);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Closing the reader also closes the wrapped asset stream, so the later close calls
            // find the stream already closed.
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return builder.toString();
    }

    /**
     * Rotates the bitmap through RotateBitmap, then passes it to ImageResizer with 480 by 480
     * bounds, quality 100 and a "/photo-<timestamp>.jpg" name under the app's external pictures
     * directory. Returns the resulting File, or null on IOException.
     */
    public static File resizedBitmap2File(Context context, Bitmap bitmap, int orientation) {
        // The "HH" pattern is a 24-hour clock, so saves twelve hours apart get different names.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.getDefault()).format(new Date());
        final File imageFile;
        String imagePath = new StringBuilder()
                .append(File.separator)
                .append("photo-")
                .append(timeStamp)
                .append(".jpg")
                .toString();

        ImageResizer imageResizer = new ImageResizer(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new ExifDataCopier());

        try {
            bitmap = RotateBitmap(bitmap, orientation);
            imageFile = imageResizer.resizedImage(bitmap, 480.0, 480.0, 100, imagePath);
            System.out.println("AppUtil.saveBitmap2Filenew " + imageFile);
            return imageFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Halves both dimensions (e.g. 4000x3000 -> 2000x1500), rotates by the given angle through
     * RotateBitmap, and writes a quality-100 JPEG named by the current second under the app's
     * external pictures directory. Two saves in the same second share a name, and the later write
     * truncates the earlier file. Returns null on I/O errors.
     */
    public static File saveBitmap2Filenew(Context context, Bitmap bitmap, int rotation) {
        Log.d(TAG, "#이미지 저장시작:width="+ bitmap.getWidth()+", height="+bitmap.getHeight());

        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format((new Date()));
        String absoluteDirPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Log.v("SDK29", "saveBitmap2File::dirPath=" + absoluteDirPath);
        File dir = new File(absoluteDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Log.d(TAG, "@SAVE IMG path:" + absoluteDirPath);

        String fileName = absoluteDirPath + "/photo-"+ timeStamp + ".jpg";
        File fileCacheItem = new File(fileName);

        try {
            //Resize
            bitmap = Bitmap.createScaledBitmap(bitmap,bitmap.getWidth()/2,bitmap.getHeight()/2, false);

            //Rotate
            bitmap = RotateBitmap(bitmap, rotation);

            // The JPEG is encoded fully into memory before the file is opened, so an encoding step
            // never leaves a half-written file open.
            ByteArrayOutputStream fOut = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            // createNewFile returns false for an existing file, and that result is ignored. The
            // FileOutputStream then truncates the file.
            fileCacheItem.createNewFile();
            FileOutputStream out = new FileOutputStream(fileCacheItem);
            try {
                out.write(fOut.toByteArray());
            } finally {
                out.close();
            }

            return fileCacheItem;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "ERROR FileNotFoundException -> " + e.toString());
        } catch (IOException e) {
            Log.i(TAG, "ERROR IOException -> " + e.toString());
        }

        return null;
    }

    /**
     * Same save flow as saveBitmap2Filenew, but with no halving and no rotation: the bitmap is
     * rescaled to its own size and then written as a quality-100 JPEG. Returns null on I/O errors.
     */
    public static File saveBitmap2File(Context context, Bitmap bitmap) {
        Log.d(TAG, "#이미지 저장시작:width="+ bitmap.getWidth()+", height="+bitmap.getHeight());

        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format((new Date()));
        String absoluteDirPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Log.v("SDK29", "saveBitmap2File::dirPath=" + absoluteDirPath);
        File dir = new File(absoluteDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Log.d(TAG, "@SAVE IMG path:" + absoluteDirPath);

        String fileName = absoluteDirPath + "/photo-"+ timeStamp + ".jpg";
        File fileCacheItem = new File(fileName);

        try {
            //Resize
            bitmap = Bitmap.createScaledBitmap(bitmap,bitmap.getWidth(),bitmap.getHeight(), false);


            ByteArrayOutputStream fOut = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            fileCacheItem.createNewFile();
            FileOutputStream out = new FileOutputStream(fileCacheItem);
            try {
                out.write(fOut.toByteArray());
            } finally {
                out.close();
            }

            return fileCacheItem;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "ERROR FileNotFoundException -> " + e.toString());
        } catch (IOException e) {
            Log.i(TAG, "ERROR IOException -> " + e.toString());
        }
        return null;
    }

    public static Bitmap getBitmapFromStoragePath(String targetUrl) {
        Bitmap bm = null;
        // The path must contain "image/". Without it, arr[1] is out of range, and that error is
        // caught and logged by the Throwable handler, returning null.
        String arr[] = targetUrl.split("image/");
        try{
            File parentDirectory = new File(arr[0]+"image/");
            // Only the text between the first "image/" and any second occurrence becomes the child
            // name, e.g. "/x/image/a.png" -> parent "/x/image/" and child "a.png". decodeStream
            // returns null for content it cannot decode.
            File imageFile = new File(parentDirectory,arr[1]);
            FileInputStream fis  = new FileInputStream(imageFile);
            try {
                bm = BitmapFactory.decodeStream(fis);
            } finally {
                fis.close();
            }
        }
        catch(FileNotFoundException e) {
            e.printStackTrace();
        }
        catch(Throwable e) {
            Log.e(TAG, "getBitmapFromStoragePath failed", e);
        }
        return bm;
    }

    //exit app
    public static void exitApplication(Context context, int msec) {
        Log.i(TAG, "@exitApplication("+msec+")---");

        if(context != null) {
            ((Activity)context).moveTaskToBack(true); // 태스크를 백그라운드로 이동
            ((Activity)context).finish(); // 액티비티 종료
        }
        android.os.Process.killProcess(android.os.Process.myPid()); // 앱 프로세스 종료
    }

    /**
     * Plays the user's default notification sound once through a Ringtone, which is not kept, so
     * the caller cannot stop it later.
     */
    public static void playDefaultAlarm(Context context) {
        Uri alert = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, alert);
        ringtone.play();
    }

    public static void playDefaultVibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters. getBytes uses the platform default
     * charset, so non-ASCII input hashes by that encoding. Returns "" if the algorithm is
     * unavailable.
     */
    public static final String getMD5(String input) {
        String crptPwd = "";

        try{
            MessageDigest digestMD5 = MessageDigest.getInstance("MD5");
            digestMD5.update(input.getBytes());
            byte[] messageDigest = digestMD5.digest();

            StringBuilder hexString = new StringBuilder();
            for(byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending, and the loop pads to
                // two digits, e.g. byte 10 -> "0a" rather than "a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while(h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            crptPwd = hexString.toString();
        } catch(NoSuchAlgorithmException nsae){
            nsae.printStackTrace();
        }

        return crptPwd;
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and returns the 32-byte digest as single-line Base64,
     * always 44 characters, with no line breaks because of NO_WRAP. Returns "" if the algorithm is
     * unavailable.
     */
    public static final String makeSHA256(String originalString) {
        String encodedString = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(originalString.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest();
            encodedString = new String(Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (NoSuchAlgorithmException error) {
            error.getStackTrace();
        }
        return encodedString;
    }

    /**
     * Applies form encoding in UTF-8, so spaces become '+' and reserved characters become percent
     * escapes, e.g. "a b&c" -> "a+b%26c". A failure returns "".
     */
    public static final String urlEncode(String text) {
        String encodedUrl = "";
        try {
            encodedUrl = URLEncoder.encode(text, "UTF-8");
        } catch(Exception e) {
            e.getStackTrace();
        }
        return encodedUrl;
    }

    /**
     * Encodes the bitmap as a quality-100 JPEG, which drops any alpha channel. The result is
     * Base64 with DEFAULT flags, so it contains line breaks.
     */
    public static String encodeTobase64(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b,Base64.DEFAULT);
    }

    public static Bitmap encodedBase64StringToBitmap(String image) {
        Bitmap bPhoto = null;

        try{
            // Strips a data-URI prefix up to the first comma. Without a comma, indexOf gives -1,
            // so substring(0) keeps the whole string. Undecodable input returns null.
            int startIdx = image.indexOf(",");
            String encodedBase64 = image.substring(startIdx + 1);
            byte[] bImage = Base64.decode(encodedBase64, Base64.DEFAULT);
            bPhoto = BitmapFactory.decodeByteArray(bImage, 0, bImage.length);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return bPhoto;
    }

    // base64 to amr
    public static String encodedBase64StringToAudioFile(Context context, String encodedBase64,String key) {
        try {
            String sDestDirPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath()+"/kestrel";
            File dir = new File(sDestDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String sDestFilePath = sDestDirPath+"/"+key+".amr";
            byte[] decoded = Base64.decode(encodedBase64.getBytes(), Base64.NO_WRAP);

            FileOutputStream out = new FileOutputStream(sDestFilePath);
            try {
                out.write(decoded);
            } finally {
                out.close();
            }
            return sDestFilePath;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // base64 to mp4
    public static String encodedBase64StringToMP4File(Context context, String encodedBase64,String key) {
        try {
            String sDestDirPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath()+"/kestrel";
            File dir = new File(sDestDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String sDestFilePath = sDestDirPath+"/"+key+".mp4";
            byte[] decoded = Base64.decode(encodedBase64.getBytes(), Base64.DEFAULT);

            FileOutputStream out = new FileOutputStream(sDestFilePath);
            try {
                out.write(decoded);
            } finally {
                out.close();
            }
            return sDestFilePath;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rotates by angle into a new bitmap without recycling the source. On devices whose
     * manufacturer-and-model string contains the checked brand text, an angle of exactly 90
     * becomes 0, and other angles are unchanged.
     */
    public static Bitmap RotateBitmap(Bitmap source, float angle)
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if ( (manufacturer + " " + model).contains("OnePlus")) { //OnePlus
            if(angle==90) {
                angle -= 90;
            }
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    /**
     * Instance method that shrinks images wider than 400 px to 400 wide, keeping the aspect ratio,
     * e.g. 1200x900 -> 400x300. The result is written as quality-70 JPEG to the external storage
     * root under the same file name. Width alone decides. The original File is returned when no
     * resize is needed or on IOException.
     */
    private File getResizedFile(String filePath) {
        File file = new File(filePath);
        final int REQUIRED_SIZE = 400;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        //이미지 리사이징
        if(REQUIRED_SIZE < width){
            int resizeWidth = REQUIRED_SIZE;
            double ratio = ((double)resizeWidth / (double)width);
            int resizeHeight = (int)((double) height * (ratio));

            try {
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, REQUIRED_SIZE, resizeHeight, false);
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bs);

                File outputFile = new File(Environment.getExternalStorageDirectory() + File.separator + file.getName());
                outputFile.createNewFile();

                FileOutputStream fos = new FileOutputStream(outputFile);
                fos.write(bs.toByteArray());
                fos.close();
                return outputFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Scales to exactly newWidth by newHeight with independent factors, so the aspect ratio can
     * change, e.g. 1000x500 -> 200x100 uses 0.2 on both axes. The source is recycled when isRecyle
     * is false and kept when it is true.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight, boolean isRecyle) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // CREATE A MATRIX FOR THE MANIPULATIOPN
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        if (!isRecyle) {      bm.recycle(); }
        return resizedBitmap;
    }


    /**
     * 이미지 축소
     * @param bit 비트맵
     * @param max 제한치
     * @param recycle true면 원본 비트맵 유지
     * @return 비트맵
     */
    public Bitmap getScaledDownBitmap(Bitmap bit, int max, boolean recycle) {
        // Exactly one of the three shape cases (landscape, portrait or square) applies. Each
        // returns the same bitmap object when the long side is already within max, or fits the
        // long side to max, e.g. landscape 2000x1000 with max 500 -> 500x250. The recycle flag is
        // passed on as isRecyle.
        int width = bit.getWidth();
        int height = bit.getHeight();
        int newWidth = width;
        int newHeight = height;
        if (width > height && width > max) {
            newHeight = (int) ((float) height * max / width);
            newWidth = max;
        } // if : 가로로 긴 이미지 -> 가로를 줄임
        if (width > height && width <= max) {
            return bit;
        } // if : 가로로 긴 이미지지만 이미 제한치보다 작은 경우 -> 조절할 필요 없음
        if (width < height && height > max) {
            newWidth = (int) ((float) width * max / height);
            newHeight = max;
        } // // if : 세로로 긴 이미지 -> 세로를 줄임
        if (width < height && height <= max) {
            return bit;
        } // if : 세로로 긴 이미지지만 이미 제한치보다 작은 경우 -> 조절할 필요 없음
        if (width == height && width > max) {
            newHeight = max;
            newWidth = newHeight;
        } // if : 가로, 세로 길이가 같은 이미지 (정사각형) -> 각각 조절
        if (width == height && width <= max) {
            return bit;
        } // if : 긴 변이 제한치보다 작아서 줄일 필요가 없는 경우

        return getResizedBitmap(bit, newWidth, newHeight, recycle);
    } // getScaledDownBitmap()

    /**
     * Reads the framework's navigation bar bool resource. If the identifier is not found,
     * getIdentifier returns 0 and getBoolean throws Resources.NotFoundException.
     */
    public static boolean isNavigationBarOpen(Context context) {
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool","android");
        return context.getResources().getBoolean(id);
    }

    /**
     * Looks up the framework's status bar height dimension in pixels, returning 0 when the
     * resource does not exist.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if(resourceId>0){
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Returns the framework navigation bar height in pixels, or 0 when the resource is missing or
     * the device reports a permanent menu key.
     */
    public static int getBottomNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen","android");
        if (id > 0 && !hasMenuKey) {
            navigationBarHeight = context.getResources().getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

}
