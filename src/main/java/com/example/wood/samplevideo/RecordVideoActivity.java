package com.example.wood.samplevideo;

/**
 * The video recording screen the ring posts open: the capture screen, where a long press records
 * and the confirmed result carries "videoPath".
 */
public class RecordVideoActivity extends MediaCaptureActivity {
}
