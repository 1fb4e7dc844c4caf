/*
 * Shows a thumbnail button that launches CustomCameraActivity with request code 1 when external
 * storage is mounted, and shows a toast otherwise. When that activity returns result code 1 with
 * an image path, the file is loaded into the button with Glide.
 */
package com.melvirex.www.customcamera3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

public class Main2Activity extends AppCompatActivity {
   public ImageButton thumbnailButton;

    public final boolean isStorageReady() {
        // Only MEDIA_MOUNTED counts as ready; a read-only mount reports a different state and is
        // treated as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        thumbnailButton = (ImageButton) findViewById(R.id.ib);
        thumbnailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击缩略图按钮，在判断sdcard可用以后，进入照相页面
                if (isStorageReady()) {
                    startActivityForResult(new Intent(Main2Activity.this, CustomCameraActivity.class), 1);
                } else {
                    Toast.makeText(Main2Activity.this, "SD卡不存在", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //override the onActivityResult() method to retrieve the data from the intent
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are 1 to match the request code used here and the setResult call in the
        // camera activity; leaving with Back gives RESULT_CANCELED (0), so nothing is loaded.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String imgSatr = data.getStringExtra("img_str");
            File imgFile = new File(imgSatr);
            // Glide decodes the file off the main thread and scales it into the button.
            Glide.with(this).load(imgFile).into(thumbnailButton);
        }
    }
}
