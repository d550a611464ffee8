/*
 * Shows the ranked score list from Data when created and clears it when the button is pressed.
 * onCreate opens the database, fills tvs with returnData and closes the database in the finally
 * block.
 */
package game.dimenson.nizar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class Scores extends Activity implements OnClickListener {
	Button bd ;
	TextView tvs ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scores);
		bd = findViewById(R.id.bClearDB);
		bd.setOnClickListener(this);
		
		tvs = findViewById(R.id.tvScoreIs);
		 Data data = new Data(this);
		 try{
			data.open();
			tvs.setText(data.returnData());
		 }catch(Exception e){
			 e.printStackTrace();
		 }finally{
			data.close();
		 }

	}

	@Override
	public void onClick(View v) {
		
		try {
			Data data = new Data(this);
			
			data.open();
			data.DeleteAll();
			
			// After DeleteAll the table is empty, so getData returns the empty string and the list
			// on screen is cleared.
			tvs.setText(data.getData());
			data.close();
			
		} catch (Exception e) {
			e.printStackTrace();
			
			}
		}

	}
