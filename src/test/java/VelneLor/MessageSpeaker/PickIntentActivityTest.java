/*
 * Checks that the intent picker lists every entry of the intent_actions string array, each as a
 * row in the list's message text view, and that choosing a row ends the activity with RESULT_OK.
 * The returned intent must carry the chosen action, the type "intent/broadcast" and the extra name
 * "message".
 */
package VelneLor.MessageSpeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickIntentActivityTest
{
	@Test
	public void listsTheActionsAndHandsThePickedOneBack()
	{
		PickIntentActivity activity = Robolectric.setupActivity(PickIntentActivity.class);
		String[] actions = activity.getResources().getStringArray(R.array.intent_actions);
		ListView list = activity.findViewById(R.id.ListViewList);

		// The child count equals the array length only if every row is laid out, so no action is
		// hidden.
		assertEquals(actions.length, list.getChildCount());
		for (int i = 0; i < actions.length; i++)
			assertEquals(actions[i], ((TextView) list.getChildAt(i).findViewById(R.id.TextViewMessage)).getText().toString());

		// Position 1 is clicked rather than 0, so the result must come from the clicked row and
		// not just the first.
		shadowOf(list).performItemClick(1);

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(actions[1], result.getAction());
		assertEquals("intent/broadcast", result.getType());
		assertEquals("message", result.getStringExtra("extraName"));
	}
}
