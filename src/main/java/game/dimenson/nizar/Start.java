/*
 * Main menu screen: onCreate sets up a full-screen layout, registers the activity as click
 * listener for five buttons and reads the chosen avatar from the launching intent. onClick routes
 * each button to another activity, a help dialog or closing the menu. The avatar is the state the
 * two methods share, passed on under the key "king" when the game starts.
 */
package game.dimenson.nizar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Start extends Activity implements OnClickListener {
	Button scores, start, exit, help, character;
	/**
	 * Default avatar, kept when the menu is opened without extras.
	 */
	String avatar = "body";
	TextView tvs;
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Must come before setContentView, since requesting window features after content is set
	// throws.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.main);
	scores = findViewById(R.id.bScores);
	start = findViewById(R.id.bStart);
	exit = findViewById(R.id.bExit);
	help = findViewById(R.id.bHelp);
	character= findViewById(R.id.bCharacter);
	tvs = findViewById(R.id.tvfinall);
	scores.setOnClickListener(this);
			start.setOnClickListener(this);
			exit.setOnClickListener(this);
			help.setOnClickListener(this);
			character.setOnClickListener(this);
			
			try
			{
				// With no extras getExtras() is null, so the exception is caught and avatar keeps
				// "body". Extras without an "avatar" key set avatar to null.
				avatar = getIntent().getExtras().getString("avatar");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			tvs.setTextColor(Color.BLACK);
			
			
				   
		}

    
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.bStart:
			
			Bundle g = new Bundle();
			// The next screen gets the avatar under the key "king", not "avatar".
			g.putString("king", avatar);
			
			Class ourClass = null;
			try {
				ourClass = Class.forName( "game.dimenson.nizar.Difficulty" );
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			Intent ourIntent = new Intent( this, ourClass);
			ourIntent.putExtras(g);
			startActivity(ourIntent);
			
			break;
		case R.id.bCharacter:
			Class ourCl = null;
			try {
				ourCl = Class.forName( "game.dimenson.nizar.Character" );
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			Intent ourInt = new Intent( this, ourCl);
			
			// The menu is finished before switching, so Back from the character screen does not
			// return to this instance.
			finish();
			startActivity(ourInt);
			break;
					
		case R.id.bScores:
			// Launched by action string, so some activity must declare this action in its intent
			// filter or startActivity throws ActivityNotFoundException.
			Intent i= new Intent("game.dimenson.nizar.Scores");
			startActivity(i);
		break;
		
		
		case R.id.bHelp:
		String sh="Thank you for downloading our game brought to you by Example" +
				" Studio this game has several Characters for you to play with, the objective of " +
				"the game is to rise to a score no one reached before by using your special way of avoiding some or even only one bot and preventing it from eating you" +
				" and thus causing you to lose so try to bypass the bot in order to keep increasing your score and last of all enjoy!";
		Dialog d = new Dialog(this);
		d.setTitle("Help");
		TextView tv = new TextView(this);
		tv.setText(sh);
		d.setContentView(tv);
		d.show();
		break;
		
		case R.id.bExit:
			// Closes only this activity; any activities beneath it in the back stack stay.
			finish();
		
		break;
	}			
	}



@Override
protected void onPause() {
	super.onPause();
}

}
