/*
 * Base fragment that carries a parameter object and a content-type string, saves both into the
 * instance-state bundle and restores them in onCreate. Hosting activities deliver events through
 * the abstract notifyEvent. The back-image, message and back-navigation hooks are empty defaults
 * for subclasses to override.
 */
package com.telvanex.xpushapi.frame;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.telvanex.xpushapi.core.AppNotifyData;

import org.json.JSONObject;

public abstract class RasSimpleBaseFragment extends Fragment{
    String mCType = "http://nourl";// content type
    AppNotifyData mParameter = new AppNotifyData("http://nourl");

    /**
     * A null argument is ignored, so the previous or default parameter stays.
     */
    public void setParameter(AppNotifyData parameter){
        if(parameter!=null) {
            mParameter = parameter;
        }
    }
    public AppNotifyData getParameter(){
        return mParameter;
    }
    public void setCType(String ctype){
        mCType = ctype;
    }
    public String getCType(){
        return mCType;
    }
    public String getCTypeSimple(){
        String ctype;
        if(mCType.startsWith("http")){
            ctype = "http";
        }
        else {
            ctype = mCType;
        }
        return ctype;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores into the existing mParameter through load rather than replacing the object. The
        // keys match those written in onSaveInstanceState.
        if(savedInstanceState!=null) {
            mParameter.load(savedInstanceState.getString("parameter"));
            mCType = savedInstanceState.getString("ctype");
        }

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("parameter", mParameter.save());
        savedInstanceState.putString("ctype", mCType);
    }

    //Deprecated
    public void callbackEvent(String event, JSONObject param, String callback) {
        Log.d("WBFRAS:RasBaseFragment", "@@@@DEPRECATED. OLD MESSAGE:YOU MUST OVERRIDE THIS. Method:callbackEvent");
    }

    void showMessage(String message, boolean bExit, DialogInterface.OnClickListener listener){}

    public void setBackImage(Bitmap bm) {
    }
    public void removeBackImage() {
    }
    public void setBackImageAlpha(float alpha){
    }

    public boolean tryGoBack(){
        return false;
    }

    /**
     * RasSimpleBaseFragmentActivity.notifyActiveFragment and notifyFragment call this to hand an
     * event to this fragment.
     */
    public abstract void notifyEvent(AppNotifyData param);
}
