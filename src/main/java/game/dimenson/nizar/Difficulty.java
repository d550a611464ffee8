/*
 * Collects the number of eater bots and a speed, then starts SmallGameActivity with them and the
 * avatar name. The avatar arrives in the launching intent under "king". The radio groups set
 * numOfBots and speed through onCheckedChanged; the image views only check radio buttons, so that
 * same listener does the work. Pressing the start button bundles avatar as "kin", numOfBots as
 * "eaters" and speed as "spd".
 */
package game.dimenson.nizar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

public class Difficulty extends Activity implements OnCheckedChangeListener , OnClickListener{

	String avatar = "body" ;
	/**
	 * Stays 0 if no bot count is picked, and 0 is sent as is; only speed gets a default.
	 */
	int numOfBots = 0 ;
	int speed = 0;
	RadioGroup rgfinal , rgSpeed ;
	Button start ;
	TextView tvChoose ;
	ImageView iv1,iv2,iv3,iv4,iv5,iv6 ; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.difficulty);

		rgSpeed = findViewById(R.id.rgSpeed);
		rgfinal = findViewById(R.id.radioGroup2);
		rgfinal.setOnCheckedChangeListener(this);
		rgSpeed.setOnCheckedChangeListener(this);
	
		start = findViewById(R.id.bStartFinal);
		start.setOnClickListener(this);
		
		tvChoose = findViewById(R.id.tvChoose);
		tvChoose.setTextSize(30);
		tvChoose.setTextColor(Color.WHITE);
		
		try {
			 // The fallback to "body" runs only when something throws, such as getExtras()
			 // returning null. Extras without a "king" key make getString return null instead.
			 avatar = getIntent().getExtras().getString("king");
		} catch (Exception e) {
			e.printStackTrace();
			avatar = "body" ;
		}
		
		iv1 = findViewById(R.id.iVEaterEasy);
		iv2 = findViewById(R.id.iVEaterMedium);
		iv3 = findViewById(R.id.iVEaterMedium2);
		iv4 = findViewById(R.id.iVEaterHard);
		iv5 = findViewById(R.id.iVEaterHard2);
		iv6 = findViewById(R.id.iVEaterHard3);
		
		iv1.setOnClickListener(this);
		iv2.setOnClickListener(this);
		iv3.setOnClickListener(this);
		iv4.setOnClickListener(this);
		iv5.setOnClickListener(this);
		iv6.setOnClickListener(this);
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both groups share this listener, so the group id picks which value to set: rg0, rg1 and
		// rg2 give 1, 2 and 3 bots, while rSpeed2 and rSpeed4 give speed 8 and 12.
		switch (group.getId()) {
		case R.id.radioGroup2:
			switch (checkedId) {
			
			case R.id.rg0:
				numOfBots= 1 ;
				break;
			case R.id.rg1:
				numOfBots= 2 ;
				break;
			case R.id.rg2:
				numOfBots= 3 ;
				break;

			}
			break;
		case R.id.rgSpeed:
			switch (checkedId) {
			
			case R.id.rSpeed2:
				speed = 8 ;
				break;
			case R.id.rSpeed4:
				speed= 12 ;
				break;
			}
			
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Finishing on every pause means starting the game also closes this screen, so going back
		// from the game does not return here.
		finish();
	}

	@Override
	public void onClick(View v) {
		// Several images share one level: both medium images check rg1 and all three hard images
		// check rg2.
		switch (v.getId()){
		case R.id.iVEaterEasy:
			rgfinal.check(R.id.rg0);
			break;
		case R.id.iVEaterMedium:
			rgfinal.check(R.id.rg1);
			break;
		case R.id.iVEaterMedium2:
			rgfinal.check(R.id.rg1);
			break;
		case R.id.iVEaterHard:
			rgfinal.check(R.id.rg2);
			break;
		case R.id.iVEaterHard2:
			rgfinal.check(R.id.rg2);
			break;
		case R.id.iVEaterHard3:
			rgfinal.check(R.id.rg2);
			break;	
		case R.id.bStartFinal:
			Bundle g = new Bundle() ;
			
			g.putString("kin",avatar);
			g.putInt("eaters", numOfBots);
			
			// default speed when none was chosen
			if (speed==0){
				speed=8;
			}
			
			g.putInt("spd", speed);
			
			Class ourClass = null;
			try {
				ourClass = Class.forName("game.dimenson.nizar.SmallGameActivity");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			Intent ourIntent = new Intent(this, ourClass);
			ourIntent.putExtras(g);
			startActivity(ourIntent);
			
		}
		
	}
	
}
