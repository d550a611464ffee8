/*
 * Lets the player pick one of twelve avatar images and hands the pick to the Start activity.
 * Tapping any of the twelve image views checks the matching radio button. That check change, not
 * the tap itself, is what updates passImage through onCheckedChanged. Whenever the activity is
 * paused, onPause packs passImage under "avatar", finishes this screen and opens Start.
 */
package game.dimenson.nizar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

public class Character extends Activity implements OnCheckedChangeListener, OnClickListener {

	RadioGroup rd;
	/**
	 * Drawable name of the chosen avatar. It stays "body" if the player never changes the
	 * selection, so onPause has a value to send even when nothing was picked.
	 */
	String passImage = "body";
	ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11,iv12 ; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.character);

		rd = findViewById(R.id.radioGroup1);
		rd.setOnCheckedChangeListener(this);
		
		iv1 = findViewById(R.id.iVBot1);
		iv2 = findViewById(R.id.iVBot2);
		iv3 = findViewById(R.id.iVBot3);
		iv4 = findViewById(R.id.iVBot4);
		iv5 = findViewById(R.id.iVBot5);
		iv6 = findViewById(R.id.iVBot6);
		iv7 = findViewById(R.id.iVBot7);
		iv8 = findViewById(R.id.iVBot8);
		iv9 = findViewById(R.id.iVBot9);
		iv10 = findViewById(R.id.iVBot10);
		iv11 = findViewById(R.id.iVBot11);
		iv12 = findViewById(R.id.iVBot12);
		
		iv1.setOnClickListener(this);
		iv2.setOnClickListener(this);
		iv3.setOnClickListener(this);
		iv4.setOnClickListener(this);
		iv5.setOnClickListener(this);
		iv6.setOnClickListener(this);
		iv7.setOnClickListener(this);
		iv8.setOnClickListener(this);
		iv9.setOnClickListener(this);
		iv10.setOnClickListener(this);
		iv11.setOnClickListener(this);
		iv12.setOnClickListener(this);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps each radio id to a drawable name: radio0 gives "body", radio1 through radio9 give
		// "body2" through "body10", radio10 gives "bodym" and radio11 gives "body11". An id not
		// listed leaves passImage unchanged.
		switch (checkedId) {

		case R.id.radio0:
			passImage = "body";
			break;
		case R.id.radio1:
			passImage = "body2";
			break;
		case R.id.radio2:
			passImage = "body3";
			break;
		case R.id.radio3:
			passImage = "body4";
			break;
		case R.id.radio4:
			passImage = "body5";
			break;
		case R.id.radio5:
			passImage = "body6";
			break;
		case R.id.radio6:
			passImage = "body7";
			break;
		case R.id.radio7:
			passImage = "body8";
			break;
		case R.id.radio8:
			passImage = "body9";
			break;
		case R.id.radio9:
			passImage = "body10";
			break;
		case R.id.radio10:
			passImage = "bodym";
			break;
		case R.id.radio11:
			passImage = "body11";
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This runs on every pause, including the user leaving the app, so the current pick is
		// sent to Start whenever this screen goes away.
		Bundle t = new Bundle();
		t.putString("avatar", passImage);

		Class ourClass = null;
		try {
			ourClass = Class.forName("game.dimenson.nizar.Start");
		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}
		Intent ourIntent = new Intent(this, ourClass);
		ourIntent.putExtras(t);
		// finish() removes this screen from the back stack, so going back from Start does not
		// return here.
		finish();
		startActivity(ourIntent);

	}

	@Override
	public void onClick(View v) {
		// Image view N checks radio N-1; for example, iVBot3 checks radio2. RadioGroup.check then
		// fires onCheckedChanged, which sets passImage to "body3".
		switch (v.getId()) {

		case R.id.iVBot1:
			rd.check(R.id.radio0);
			break;
		case R.id.iVBot2:
			rd.check(R.id.radio1);
			break;
		case R.id.iVBot3:
			rd.check(R.id.radio2);
			break;
		case R.id.iVBot4:
			rd.check(R.id.radio3);
			break;
		case R.id.iVBot5:
			rd.check(R.id.radio4);
			break;
		case R.id.iVBot6:
			rd.check(R.id.radio5);
			break;
		case R.id.iVBot7:
			rd.check(R.id.radio6);
			break;
		case R.id.iVBot8:
			rd.check(R.id.radio7);
			break;
		case R.id.iVBot9:
			rd.check(R.id.radio8);
			break;
		case R.id.iVBot10:
			rd.check(R.id.radio9);
			break;
		case R.id.iVBot11:
			rd.check(R.id.radio10);
			break;
		case R.id.iVBot12:
			rd.check(R.id.radio11);
			break;

		}
		
	}

}
