// Stand-in for com.github.dhaval2404.imagepicker.ImagePickerActivity (ImagePicker 2.1): answers at once
// with the image handed in through ImagePicker.handInImage(), or with a cancel when none was.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri image = ImagePicker.handedInImage();
        if (image == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.setData(image);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
