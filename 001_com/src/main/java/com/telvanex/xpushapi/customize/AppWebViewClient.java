/*
 * Decides, for each URL a page tries to open, whether this WebView keeps it or an external app
 * receives it as an Intent, and asks the user through a dialog how to answer SSL certificate
 * errors. shouldOverrideUrlLoading tests the URL against a fixed chain of prefixes. It uses
 * checkExtension to spot video and audio files by the text after the first dot of the last path
 * segment. Plain http and https URLs are loaded in the same view. The activity given to the
 * constructor hosts the SSL dialog, and the id only tags log output.
 */
package com.telvanex.xpushapi.customize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppMain;

/**
 * WebViewClient that routes special URLs to external apps and asks the
 * user before proceeding on SSL errors.
 */
public class AppWebViewClient extends WebViewClient
{
	
	/** The tag. */
	public String TAG="AppWebViewClient";
	
	/** The m main. */
	AppMain mMain=AppMain.getInstance();
	
	/** The Log. */
	AppLog Log=AppLog.getInstance();

	/** The id. */
	String mID;
	
	/** The m activity. */
	Activity mActivity;
	
	/**
	 * Instantiates a new app web view client.
	 *
	 * @param activity the activity
	 * @param id the id
	 */
	public AppWebViewClient(Activity activity,String id)
	{
		// The id is appended to the tag so that logs from several instances can be told apart,
		// e.g. id "main" gives "AppWebViewClient:main".
		mID=id;
		TAG=TAG+":"+mID;
		mActivity=activity;
	}
	
        @Override
        public void onLoadResource(WebView view, String url)
        {
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
        {
        	Log.w(TAG, "onReceivedError::"+description);
        }
        
        /**
         * Check extension.
         *
         * @param path the path
         * @return the string
         */
        public String checkExtension(String path)
        {
			try {
				
				// Keeps only the text after the last slash; with no slash lastIndexOf gives -1, so
				// the substring starts at 0 and the whole path is kept.
				path = path.substring(path.lastIndexOf('/') + 1);
				
				// Splits on literal dots, and ext[1] is the segment after the first dot, so
				// "clip.mp4?x=1" gives "mp4?x=1", which still matches by startsWith; a name with
				// no dot makes ext[1] throw, and the catch turns that into an empty result.
				String[] ext = path.split("\\.");
				
				if (ext[1].toUpperCase().startsWith("MP4"))
				{
					return "MP4";
				}
				
				if (ext[1].toUpperCase().startsWith("3GP"))
				{
					return "3GP";
				}
				
				if (ext[1].toUpperCase().startsWith("MP3"))
				{
					return "MP3";
				}
				
					
			} catch (Exception e) {}
			
			// An empty string means none of the three media types matched, which is what the
			// caller's equals tests expect.
			return "";
        	
        }
        
        
        /**
         * Asks the user whether to proceed on SSL errors.
         *
         * @param view the view
         * @param handler the handler
         * @param error the error
         */
        @Override 
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage("There is a problem with the SSL certificate. Do you want to proceed anyway ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                }
            });            
         // Releasing Back answers as No: the handler is cancelled before the dialog is dismissed,
         // so the pending load gets a decision.
         builder.setOnKeyListener(new DialogInterface.OnKeyListener() 
         {
             @Override
             public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                  if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
                 {
                     handler.cancel();
                     dialog.dismiss();
                     return true;
                 }
                 return false;
             }
         });
         
         final AlertDialog dialog = builder.create();
         // Touching outside cannot close the dialog, so the ways out are Yes, No or Back, and each
         // of them answers the handler.
         dialog.setCanceledOnTouchOutside(false);
         dialog.show();
            
        }
        
        /**
         * Opens special URLs (video, market, intent, media files) in external apps.
         *
         * @param view the view
         * @param url the url
         * @return true, if successful
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            Log.i(TAG,"@shouldOverideUrlLoading:try url="+url);         
           

            try
            {
            	Context context = view.getContext();
            	Intent intent ;
            	
            	
            	// The branches run in this order and the first match wins, so a YouTube, market or
            	// intent URL is never checked for a media extension.
            	if (url.startsWith("vnd.youtube") || url.startsWith("http://www.youtube.com/watch") || url.startsWith("rtsp"))
            	{
	                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	                
	            }
            	else if (url.startsWith("market://"))
            	{
            		 intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            	}
            	else if (url.startsWith("intent://"))
                {
                	Log.d(TAG,"@shouldOverideUrlLoading:intent:="+Uri.parse(url));
                	// A malformed intent string makes parseUri throw URISyntaxException, which the
                	// catch below turns into a return of false.
                	intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                }
            	else if (checkExtension(url).equals("MP4")||checkExtension(url).equals("3GP"))
            	{
            		 Intent playIntent = new Intent(Intent.ACTION_VIEW);
                     playIntent.setDataAndType( Uri.parse(url), "video/*" );
                     intent=Intent.createChooser( playIntent, "Play with:" );           		
                   
            	}
            	else if (checkExtension(url).equals("MP3"))
            	{
            		 Intent playIntent = new Intent(Intent.ACTION_VIEW);
                     playIntent.setDataAndType( Uri.parse(url), "audio/mp3" );
                     intent=Intent.createChooser( playIntent, "Play with:" );           		
                   
            	}
            	else if ( url.startsWith("http://") || url.startsWith("https://"))
                {
	
            		
                	Log.d(TAG,"@shouldOverideUrlLoading:http(s):url="+url);         

            		// Web URLs stay in this WebView: it loads them itself and returns false
            		// instead of starting an Intent.
            		view.loadUrl(url);
                	return false;
                }
            	else
            	{
            		Log.i(TAG,"@shouldOverideUrlLoading:not filtered:url="+url);
            		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            	}
	            
	            
	            // If no app can handle the Intent, startActivity throws ActivityNotFoundException
	            // and the catch returns false, leaving the URL to the WebView.
	            context.startActivity(intent);
	            return true;
            }
            catch (Exception e)
            {
            	Log.i(TAG,"Exception:shouldOverideUrlLoading:"+e);
            	return false;
            }

           
        }
        

        
        /**
         * On page finished.
         *
         * @param view the view
         * @param url the url
         */
        @Override
        public void onPageFinished(WebView view, String url)
       	{
       	}
}
