/*
 * Base activity that checks and requests runtime permissions for storage, contacts, location and
 * camera. Each isXPermissionGranted method queries ContextCompat for one permission.
 * showProvidePermissionAlert builds an explanatory dialog whose Proceed button is wired to one of
 * the listener fields. Each listener calls ActivityCompat.requestPermissions with a request code,
 * so a subclass can tell the results apart in its permission callback.
 */
package com.zoho.finance.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.finance.R;

public class ZFBaseActivity extends AppCompatActivity  {

    /**
     * Request codes passed to requestPermissions; the result callback receives the same code back.
     * These are separate from the selector values taken by showProvidePermissionAlert.
     */
    public static  final int REQ_STORAGE_PER = 1,REQ_CONTACT_PER=2, REQ_LOCATION_PER =3, REQ_CAMERA_PER = 4;

    /**
     * Each listener is used as a dialog's positive button, so the system permission prompt appears
     * only after the user taps Proceed.
     */
    public DialogInterface.OnClickListener onUseLocationClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            ActivityCompat.requestPermissions(ZFBaseActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_LOCATION_PER);


        }
    };

    public DialogInterface.OnClickListener onUseStorageListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            ActivityCompat.requestPermissions(ZFBaseActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_STORAGE_PER);


        }
    };

    public DialogInterface.OnClickListener onUseStorageandCameraListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Camera and storage are requested together in one call under REQ_STORAGE_PER, so a
            // result for code 1 may hold either one or two permissions.
            ActivityCompat.requestPermissions(ZFBaseActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_STORAGE_PER);


        }
    };

    public DialogInterface.OnClickListener onUseContactListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            ActivityCompat.requestPermissions(ZFBaseActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, REQ_CONTACT_PER);


        }
    };

    public DialogInterface.OnClickListener onUseCameraListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            ActivityCompat.requestPermissions(ZFBaseActivity.this, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA_PER);


        }
    };


    /**
     * Returns true only for PERMISSION_GRANTED; any other result from the check gives false. The
     * three methods that follow work the same way for their own permission.
     */
    public boolean isWriteStoragePermissionGranted(){
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
           return false;
        }
        return true;
    }

    public boolean isReadContactPermissionGranted(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public boolean isLocationPermissionGranted(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public boolean isCameraPermissionGranted(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public void showProvidePermissionAlert(int requestCode){

        // These empty defaults are always overwritten, because every switch branch, including
        // default, assigns title, description and listener.
        String title="",description="";
        DialogInterface.OnClickListener listener = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancel has a null listener, so it only dismisses the dialog and requests nothing.
        builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null);

        // Selector values are 0 storage, 1 contacts, 2 location, 3 camera and 4 camera plus
        // storage. For example, passing 4 shows the combined dialog and Proceed requests both
        // permissions.
        switch (requestCode){
            case 0:
                title=getString(R.string.storage_permission_title);
                description=getString(R.string.storage_permission_desc);
                listener = onUseStorageListener;
                break;
            case 1:
                title=getString(R.string.contact_permission_title);
                description=getString(R.string.contact_permission_desc);
                listener = onUseContactListener;
                break;
            case 2:
                title=getString(R.string.location_permission_title);
                description=getString(R.string.location_permission_desc);
                listener = onUseLocationClickListener;
                break;
            case 3:
                title=getString(R.string.camera_permission_title);
                description=getString(R.string.camera_permission_desc);
                listener = onUseCameraListener;
                break;
            case 4:
                title=getString(R.string.camera_storage_permission_title);
                description=getString(R.string.camera_storage_permission_desc);
                listener = onUseStorageandCameraListener;
                break;
            // Unknown selectors fall back to the storage dialog, so listener is never null when it
            // reaches setPositiveButton.
            default:
                title=getString(R.string.storage_permission_title);
                description=getString(R.string.storage_permission_desc);
                listener = onUseStorageListener;
                break;
        }
        // Tapping Proceed runs the chosen listener, which starts the permission request.
        builder.setPositiveButton(R.string.proceed, listener);
        // The message and title are set on the built dialog, after builder.create(), just before it is
        // shown.
        AlertDialog d = builder.create();
        d.setMessage(description);
        d.setTitle(title);
        d.show();

    }


}
