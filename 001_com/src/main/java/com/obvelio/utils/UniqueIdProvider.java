/*
 * Supplies a random per-install identifier kept in a file under the app's external files
 * directory. A lazily created singleton caches the id: the first getId call reads it from the
 * file, or generates and stores a new one. Later calls reuse the cached value, and isFirstRun
 * shows whether a valid stored id was found.
 */
package com.obvelio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.valbelia.bluetooth.utils.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.UUID;

public class UniqueIdProvider {
    private static final String TAG = "d";

    private final Context appContext;
    private String id;
    private final File idFile;
    private boolean firstRun = true;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile UniqueIdProvider instance;

    public static UniqueIdProvider getInstance(Context context){
        if(instance==null){
            synchronized (UniqueIdProvider.class) {
                if(instance==null){
                    instance = new UniqueIdProvider(context);
                }
            }
        }
        return instance;
    }

    public static String getUniqueId(Context context){
        return getInstance(context).getId();
    }

    public String getId(){
        if(TextUtils.isEmpty(id)){
            synchronized (this){
                // Checked again under the lock so that concurrent first calls load or create the
                // id only once.
                if (TextUtils.isEmpty(id)){
                    id = loadOrCreateId();
                }
            }
        }
        return id;
    }

    public boolean isFirstRun() {
        // Stays true until getId has read a stored id of at least six characters, so it reads true
        // before the first getId call.
        return firstRun;
    }

    private UniqueIdProvider(Context context){
        this.appContext = context.getApplicationContext();
        // getExternalFilesDir returns null when external storage is unavailable; the file then has
        // no parent, and loadOrCreateId returns an id that is never saved.
        this.idFile = new File(appContext.getExternalFilesDir("stuff"), "uniId");
    }

    private String loadOrCreateId(){
        String storedId=null;
        if(idFile.getParentFile()==null){
            return generateId();
        }
        if(!idFile.getParentFile().exists()){
            storedId = generateId();
            // mkdir creates only the last directory level; if it fails, the new id is returned
            // without being saved.
            if(!idFile.getParentFile().mkdir()){
                Log.e(TAG, "mkdir \""+idFile.getParent()+"\" failure");
                return storedId;
            }
        }

        if(!idFile.exists()){
            if(TextUtils.isEmpty(storedId)){
                storedId = generateId();
            }
            FileOutputStream fos = null;
            try {
                if(!idFile.createNewFile()){
                    Log.e(TAG, "createNewFile \""+idFile+"\" failure");
                    return storedId;
                }
                fos = new FileOutputStream(idFile);
                // The line break is dropped by readLine when the id is read back.
                fos.write((storedId + "\r\n").getBytes());
            } catch (Exception e) {
                Log.e(TAG, "createNewFile \""+idFile+"\" failure", e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e1) {
                    }
                }
            }
            return storedId;
        }


        BufferedReader br=null;
        FileOutputStream fos =null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(idFile)));
            storedId = br.readLine();

            if (!TextUtils.isEmpty(storedId)) {
                storedId = storedId.trim().replace("=", "");
            }
            // An empty value or one shorter than six characters counts as corrupt: a fresh id
            // replaces it and overwrites the file.
            if(TextUtils.isEmpty(storedId) || storedId.length() < 6){
                storedId = generateId();
                // The reader is closed before the same file is reopened for writing.
                br.close();
                fos = new FileOutputStream(idFile);
                fos.write((storedId + "\r\n").getBytes());
            }else{
                firstRun = false;
            }

        } catch (Exception e) {
            Log.e(TAG, "read \""+idFile+"\" failure", e);
            if(TextUtils.isEmpty(storedId)){
                // After a read error, an id that was already read is kept; otherwise a new id is
                // returned without being written to the file.
                storedId = generateId();
            }
        } finally {
            if(br!=null){
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
            if(fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return storedId;
    }

    private String generateId(){
        UUID uuid = UUID.randomUUID();
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[16]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        // The 16 UUID bytes encode to 24 characters ending in "==" plus a line break; trimming and
        // removing '=' leaves 22 characters.
        String encoded = Base64.encodeToString(byteBuffer.array(), Base64.URL_SAFE);
        return encoded.trim().replace("=", "");
    }
}
