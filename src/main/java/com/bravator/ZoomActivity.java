/*
 * Displays one image: onCreate reads the "image" extra from the launching Intent and passes it to
 * ImageLoader to fill zoomimg; without extras the view keeps its layout default.
 */
package com.bravator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import durg.utilities.ImageLoader;

public class ZoomActivity extends Activity{
	
	ImageView zoomimg;
	ImageLoader imgloader;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoomimage);
		imgloader=new ImageLoader(this);
		zoomimg=(ImageView)findViewById(R.id.zoomimg);
		Bundle b=getIntent().getExtras();
		if(b!=null){
			String img_url=b.getString("image");
			imgloader.DisplayImage(img_url, zoomimg);
			
		}
	}
	
}
