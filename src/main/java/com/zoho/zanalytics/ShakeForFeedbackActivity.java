/*
 * Hosts a screen where the user marks up a captured screenshot and types a bug report, then
 * uploads both. onCreate locks the screen orientation and reads the calling screen's name from the
 * intent. It then takes the binding and touch view from the bug-report editor's bundle, or builds
 * the default layout and takes the touch view and text field from it. saveScreenshot stores the
 * touch view's drawing cache under the "bitmap"/"sff" keys. Each send method reads that image
 * back, builds a JSON payload, finishes the activity and hands the request to the shared uploader
 * on a new thread.
 */
package com.zoho.zanalytics;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import b0.l.g;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class ShakeForFeedbackActivity extends Activity
{
	
	/**
	 * Name of the screen that opened this activity, taken from the "from_activity" extra; sent as
	 * "screenname", or as an empty string while null.
	 */
	public String screenName;
	public TouchView touchView;
	public ViewDataBinding binding;
	/**
	 * Assigned only when the default layout is built in onCreate; on the editor-bundle path it
	 * stays null and reports go out with an empty "report".
	 */
	public EditText feedbackInput;
	
	/**
	 * This method and the next two do nothing until onCreate has assigned touchView.
	 */
	public void startTouchListening()
	{
		if(touchView != null)
		{
			touchView.startTouchListening();
		}
	}
	
	public void stopTouchListening()
	{
		if(touchView != null)
		{
			touchView.stopTouchListening();	
		}
	}
	
	public void resetTouchView()
	{
		if(touchView != null)
		{
			touchView.reset();	
		}
	}
		
	
	public void saveScreenshot()
	{
		// A view's drawing cache has to be enabled before getDrawingCache returns a bitmap; it is
		// switched off again once the image is stored.
		touchView.setDrawingCacheEnabled(true);
		if(touchView != null && touchView.getDrawingCache() != null)
		{
			// Both send methods read the image back with these same "bitmap"/"sff" keys, so a
			// change here must be made there too.
			PrefWrapper.saveImage(touchView.getDrawingCache(), this, "bitmap","sff");
		}
		touchView.setDrawingCacheEnabled(false);
	}
	
	public void sendBugReport()
	{
		
		// The text is read and trimmed on the calling thread before the worker starts; it is final
		// so the anonymous Runnable can capture it, and null when there is no input field.
		final String report;
		
		if(feedbackInput != null)
		{
			report = feedbackInput.getText().toString().trim();
		}
		else
		{
			report = null;
		}
		
		Toast.makeText(Utils.getAppContext(), "Sending Bug Report", Toast.LENGTH_SHORT).show();
		
		// Payload building, the image read and the upload call all run on a new thread; any
		// exception there is printed and nothing is sent.
		new Thread(new Runnable() 
		{
		
			@Override
			public void run() 
			{
				try
				{
					JSONObject jsonObject;
					jsonObject = new JSONObject();
					jsonObject.put("deviceinfo", BasicInfo.getDeviceInfo());
					
					JSONObject feedInfo = new JSONObject();
					feedInfo.put("screenname", screenName != null ?screenName : "");
					feedInfo.put("happendat", Utils.getCurrentTime());
					feedInfo.put("sessionstarttime", BasicInfo.getSessionStartTime());
					// "source" and "type" are fixed at 0 in both send methods.
					feedInfo.put("source", 0);
					feedInfo.put("type", 0);

					if( report != null )
					{
						feedInfo.put("report", report);
					}
					else
					{
						feedInfo.put("report", "");
					}

					jsonObject.put("feedinfo", feedInfo);
					HashMap<String, String> header = new HashMap<>();
					header.put("zak", Singleton.instance.getApiKey());
					DInfo dInfo = DInfoProcessor.dInfo;
					// With a known user id the per-user feedback URL is used; without one the
					// anonymous URL is used and the "uuid" header set below identifies the device.
					String url = dInfo.getUserId() != null ? ApiBuilder.getFeedbackUrl(dInfo.getUserId(), null) : ApiBuilder.getAnonymousFeedbackUrl() ;

					if (dInfo.getUserId() == null) {
						header.put("uuid", Utils.getUuid());
					}
					// The whole JSON object is URL-encoded as UTF-8 and appended as the "feedinfo"
					// query parameter.
					url += "&feedinfo=" + URLEncoder.encode(jsonObject.toString(), "utf-8");

					ImageRequest shakeForFeedbackImageRequest = new ImageRequest("bug", PrefWrapper.getImage(Utils.getContext(), "bitmap", "sff"));
					// The activity is finished before the upload starts, so the screen closes
					// whatever the upload's outcome; the result goes to
					// Singleton.instance.uploadCallback.
					finish();

					Singleton.instance.imageUploader.upload(url, "POST", shakeForFeedbackImageRequest, header, Singleton.instance.uploadCallback);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			
				
			}
		}).start();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
       super.onCreate(savedInstanceState);

       try
	   {
		   // From API 18 SCREEN_ORIENTATION_LOCKED keeps the current orientation. Older levels get
		   // a fixed orientation worked out from the current rotation; for example, portrait at
		   // ROTATION_180 becomes REVERSE_PORTRAIT.
		   if (Build.VERSION.SDK_INT >= 18) {
				setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			}  else {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					int rotation = ((WindowManager) getWindowManager()).getDefaultDisplay().getRotation();
					if ((rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_180)) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
					} else {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
				} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					int rotation = ((WindowManager) getWindowManager()).getDefaultDisplay().getRotation();
					// In landscape, ROTATION_0 or ROTATION_90 maps to LANDSCAPE, and any other
					// rotation maps to REVERSE_LANDSCAPE.
					if ((rotation == Surface.ROTATION_0) || (rotation == Surface.ROTATION_90)) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					} else {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					}
				}
			}

		   
		} catch (Exception e)
		{
			e.getMessage();
			Utils.printLog();
		}
    	
    	try
    	{
    		// If the extra is missing, screenName stays null; any exception here is ignored.
    		screenName = getIntent().getStringExtra("from_activity");
    	}catch(Exception e)
    	{}

		try
		{
			PrefWrapper.getImage(this,"bitmap","sff");
			PrefWrapper.getImage(this, "bitmap","sff");
		}
		catch(Exception e)
		{
			e.getMessage();
	        Utils.printLog();
		}
       
        // When the editor is a BugreportEditor with a non-null bundle, the bundle's binding and
        // touch view are reused and the view from that binding becomes the content.
        if(Utils.getBugReportEditor() instanceof  BugreportEditor){
            BugReportBundle model = ((BugreportEditor)Utils.getBugReportEditor()).getBugReportBundle();
            if(model != null) {
                binding = model.getBinding();
                touchView = model.getTouchView();
                setContentView(binding.p());
            }
       }

        // Without a bundle binding, the binding comes from g.a with the
        // shake_for_feedback_activity layout. It is cast to ShakeBinding to reach its touch view
        // and text field, and it gets a DefaultFeedbackModel.
        if(binding == null){
            binding = g.a(this, R.layout.shake_for_feedback_activity);
            touchView = ((ShakeBinding) binding).touchView;
            feedbackInput = ((ShakeBinding) binding).feedbackText;
            JpFab feedbackFab = ((ShakeBinding) binding).feedbackFab;
            ((ShakeBinding) binding).setModel(new DefaultFeedbackModel());
        }

		float scale = getResources().getDisplayMetrics().density;
		if (Build.VERSION.SDK_INT >= 11) {
			// Distance scales with screen density; for example, density 2.0 gives 2.0 * 80000 =
			// 160000. The call is guarded to API 11 and above.
			float cameraDist = scale * 80000;
			binding.p().setCameraDistance(cameraDist);
		}
       
    }
	
	/**
	 * Builds the same payload as sendBugReport; the URL and the extra headers depend on the user
	 * id and the two arguments.
	 */
	public void sendBugReportWithParams(final String userEmail, final String mamResult)
	{
		final String report;
		if(feedbackInput != null)
		{
			report = feedbackInput.getText().toString().trim();
		}
		else
		{
			report = null;
		}

		Toast.makeText(Utils.getAppContext(), "Sending Bug Report", Toast.LENGTH_SHORT).show();
		
		new Thread(new Runnable() 
		{
		
			@Override
			public void run() 
			{
				try
				{
					JSONObject jsonObject;
					jsonObject= new JSONObject();
					jsonObject.put("deviceinfo", BasicInfo.getDeviceInfo());
					
					JSONObject feedInfo = new JSONObject();
					feedInfo.put("screenname", screenName != null ?screenName : "");
					feedInfo.put("happendat", Utils.getCurrentTime());
					feedInfo.put("sessionstarttime", BasicInfo.getSessionStartTime());
					feedInfo.put("source", 0);
					feedInfo.put("type", 0);

					if( report != null )
					{
						feedInfo.put("report", report);
					}
					else
					{
						feedInfo.put("report", "");
					}

					jsonObject.put("feedinfo", feedInfo);
					HashMap<String, String> header = new HashMap<>();
					header.put("zak", Singleton.instance.getApiKey());
					String url;
					DInfo dInfo = DInfoProcessor.dInfo;
					// User id and email: per-user URL with the email and no "mam" header. User id
					// only: per-user URL plus "mam" when given. No user id: anonymous URL, "uuid",
					// and "mam" when given; the email is dropped.
					if (dInfo.getUserId() != null && userEmail != null) {
						url = ApiBuilder.getFeedbackUrl(dInfo.getUserId(), userEmail);
					} else if (dInfo.getUserId() != null) {
						url = ApiBuilder.getFeedbackUrl(dInfo.getUserId(), null);
						if (mamResult != null) {
							header.put("mam", mamResult);
						}
					} else {
						url = ApiBuilder.getAnonymousFeedbackUrl();
						header.put("uuid", Utils.getUuid());
						if (mamResult != null) {
							header.put("mam", mamResult);
						}
					}

					url += "&feedinfo=" + URLEncoder.encode(jsonObject.toString(), "utf-8");
					ImageRequest shakeForFeedbackImageRequest = new ImageRequest("bug", PrefWrapper.getImage(Utils.getContext(), "bitmap", "sff"));
					finish();

					Singleton.instance.imageUploader.upload(url, "POST", shakeForFeedbackImageRequest, header, Singleton.instance.uploadCallback);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			
				
			}
		}).start();
	}
}
