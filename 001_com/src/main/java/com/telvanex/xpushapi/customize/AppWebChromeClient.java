package com.telvanex.xpushapi.customize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telvanex.xpushapi.R;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppMain;

/**
 * The Class AppWebChromeClient.
 */
public class AppWebChromeClient extends WebChromeClient
{
	
	/** The tag. */
	String TAG="WebChromeClient";
	
	/** The m main. */
	AppMain mMain=AppMain.getInstance();

	/** The Log. */
	AppLog Log=AppLog.getInstance();	

	/** The m context. */
	Context mContext;
	
	/** The m progress. */
	ProgressBar mProgress;
	
	/** The m progress init. */
	ProgressBar mProgressInit;

	/** The id. */
	String mID;
	
	
	/**
	 * Logs a console message (old API).
	 *
	 * @param message the message
	 * @param lineNumber the line number
	 * @param sourceID the source id
	 */
	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID)
    {

        Log.d(TAG,message + "API7::Line " + lineNumber + " of " + sourceID);
    }
	
	/**
	 * Logs a console message.
	 *
	 * @param message the message
	 * @return true, if successful
	 */
	@Override
	public boolean onConsoleMessage(ConsoleMessage message)
	{
		
		Log.d(TAG, message.messageLevel() + ":Line " +message.lineNumber() 
				+ ":" +message.sourceId()
        		+ ":" + message.message());
        return true;
    }
	
	
	
	/**
	 * Instantiates a new app web chrome client.
	 *
	 * @param context the context
	 * @param progress the progress
	 * @param progressInit the initial progress
	 * @param id the id
	 */
	public AppWebChromeClient(Activity context,ProgressBar progress,ProgressBar progressInit,String id)
	{
		mContext=context;
		mProgress=progress;
		mProgressInit=progressInit;
		
		mID=id;
		TAG=TAG+":"+mID;
	}
	
	
	/**
	 * On create window.
	 *
	 * @param view the view
	 * @param isDialog the is dialog
	 * @param isUserGesture the is user gesture
	 * @param resultMsg the result msg
	 * @return true, if successful
	 */
	@Override
	public boolean onCreateWindow (WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
	{

		
		Log.v(TAG, "onCreateWindow:browser open");
		
		Context context = view.getContext();		
		WebView newWebView = new WebView(context); 
		
		WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		transport.setWebView(newWebView);
		resultMsg.sendToTarget();
		
		return true;
	}
	
	   	/**
   	 * On js alert.
   	 *
   	 * @param view the view
   	 * @param url the url
   	 * @param message the message
   	 * @param result the result
   	 * @return true, if successful
   	 */
   	@Override
       public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
   	{
       	new AlertDialog.Builder(view.getContext()).setTitle("")
   		.setMessage(message)
   		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
   		
   			@Override
   			public void onClick(DialogInterface dialog, int which)
   			{
   			}
   		}).create().show();
   	
				result.confirm();
				
				return true;
       };

	
	
	
	/**
	 * On progress changed.
	 *
	 * @param view the view
	 * @param newProgress the new progress
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		if (mProgress==null)
			return;
		
		
		if (mProgress.getVisibility()==View.INVISIBLE)
		{
			if (mProgressInit!=null)
			mProgressInit.setVisibility(View.VISIBLE);
			
			mProgress.setVisibility(View.VISIBLE);
			
	        Animation fadeIn = AnimationUtils.loadAnimation(mContext, R.anim.ras_fadein_long);
	        
	        
	        mProgress.startAnimation(fadeIn);					
		}
		
		mProgress.setProgress(newProgress);
		
		
		
		if(newProgress >= 100){
			
			if (mProgressInit!=null)
			mProgressInit.setVisibility(View.INVISIBLE);
			
			mProgress.setVisibility(View.INVISIBLE);
			
	        Animation fadeOut = AnimationUtils.loadAnimation(mContext, R.anim.ras_fadeout);

	        
	        mProgress.startAnimation(fadeOut);
		}
		
	}


}
