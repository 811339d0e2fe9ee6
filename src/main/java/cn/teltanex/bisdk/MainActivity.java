/*
 * Sample activity that wires the lifecycle hooks: resume and pause feed LbManager, and creation
 * records a test event.
 */
package cn.teltanex.bisdk;

import android.app.Activity;
import android.os.Bundle;

import cn.teltanex.bisdk.util.BiUtils;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		 BiUtils.getOperatorName(this);
		 
		 LbManager.recordEvent(null, "dsf", "sf");
	}
	
	
	@Override
	protected void onResume() {
		LbManager.onActivityResumed(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Pausing posts the close record and the delayed background check.
		LbManager.onActivityPaused(this);
		super.onPause();
	}

	
	

}
