/*
 * Checks and requests runtime permissions for one activity. Each check method returns whether a
 * single permission is granted. Each request method either shows a toast explaining the need or
 * asks the system, passing one of the constant request codes so the activity's result callback can
 * tell requests apart. Both storage requests use code 2, so a result with that code may come from
 * either one.
 */
package com.lanlenor.pabs.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.lanlenor.pabs.R;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class BMACPermissions {
    /**
     * Codes passed to requestPermissions and handed back with the result.
     */
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    /**
     * Same value as the write-storage code above.
     */
    public static final int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int GPS_PERMISSION_REQUEST_CODE = 4;
    public static final int COARSE_LOCATION_PERMISSION_REQUEST_CODE = 5;

    /**
     * Used for every check and as the activity that receives the results.
     */
    Activity activity;

    public BMACPermissions(Activity activity){
         this.activity = activity;
    }

    public boolean checkPermissionForRecord(){
        // Each check compares one permission with PERMISSION_GRANTED, so a denied or
        // never-requested permission gives false.
        int result = ContextCompat.checkSelfPermission(activity, RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForWriteExternalStorage(){
        int result = ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionReadExternalStorage(){
        int result = ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCamera(){
        int result = ContextCompat.checkSelfPermission(activity, CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks fine location only; coarse location has its own check below.
     */
    public boolean checkPermissionForLocation(){
        int result = ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCoarseLocation() {
        int result = ContextCompat.checkSelfPermission(activity, ACCESS_COARSE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForRecord(){
        // Once the system reports that a rationale should be shown, typically after an earlier
        // denial, this method only shows a toast and makes no request. The later request methods,
        // except the write-storage one, follow the same pattern.
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity,RECORD_AUDIO)){
            Toast.makeText(activity,activity.getResources().getString(R.string.microphone_permission_needed),Toast.LENGTH_LONG).show();
        } else{
            ActivityCompat.requestPermissions(activity,new String[]{RECORD_AUDIO},RECORD_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Unlike the others, this checks first with the given context, asks only when the permission
     * is not yet granted, and never shows a rationale toast.
     */
    public void requestPermissionForWriteExternalStorage(Context context) {
        if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,new String[]{WRITE_EXTERNAL_STORAGE},
                    EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }


    public void requestPermissionForReadExternalStorage(){

        if(ActivityCompat.shouldShowRequestPermissionRationale(activity,READ_EXTERNAL_STORAGE)){
            Toast.makeText(activity,activity.getResources().getString(R.string.read_storage_permission_needed),Toast.LENGTH_LONG).show();
        } else{
            ActivityCompat.requestPermissions(activity,new String[]{READ_EXTERNAL_STORAGE},READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissionForCamera(){
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity,CAMERA)){
            Toast.makeText(activity,activity.getResources().getString(R.string.camera_permission_needed),Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity,new String[]{CAMERA},CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissionForLocation(){
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity,ACCESS_FINE_LOCATION)){
            Toast.makeText(activity,activity.getResources().getString(R.string.location_permission_needed),Toast.LENGTH_LONG).show();
        } else{
            // Fine location uses code 4; the coarse request below uses code 5 but shows the same
            // toast text.
            ActivityCompat.requestPermissions(activity,new String[]{ACCESS_FINE_LOCATION},GPS_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissionForCoarseLocation() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_COARSE_LOCATION)) {
            Toast.makeText(activity,activity.getResources().getString(R.string.location_permission_needed),Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity,new String[]{ACCESS_COARSE_LOCATION},COARSE_LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

}
