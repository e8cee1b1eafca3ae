/*
 * Lists the actions from the intent_actions string array and hands the tapped one back to the
 * calling activity, then closes. The adapter is filled first and the list is bound to it, and a
 * click reads that row's string back from the same adapter.
 */
package VelneLor.MessageSpeaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

public class PickIntentActivity extends Activity {
	PickIntentAdapter m_adapter = new PickIntentAdapter(this); 

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		//hide title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.pick_intent_activity);
		super.onCreate(savedInstanceState);
		
		String[] arrayAction = getResources().getStringArray(R.array.intent_actions);
		// Must run before setAdapter, because the list asks getCount, which reads this array.
		m_adapter.setData(arrayAction);
		ListView v = findViewById(R.id.ListViewList);
		v.setAdapter(m_adapter);
   	   	v.setOnItemClickListener(new OnItemClickListener() {
   	   		@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
   	   			String item = (String) m_adapter.getItem(pos);
   	   			Intent intent = new Intent();
   	   			intent.setAction(item);
   	   			intent.setType("intent/broadcast");
   	   			intent.putExtra("extraName", "message");
   				// The caller gets RESULT_OK and an intent whose action is the chosen string, with
   				// an extra named "extraName" holding "message".
   				setResult(Activity.RESULT_OK, intent);
   	   			finish();
   	   		}
   	   	});
	}

}
