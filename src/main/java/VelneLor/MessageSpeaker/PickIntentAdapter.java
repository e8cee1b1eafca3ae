/*
 * Backs a list with a plain string array: the count and items come straight from the array, and
 * each item's id is its position. Each row shows one string in a TextView, and setData must be
 * called before the list asks for a count.
 */
package VelneLor.MessageSpeaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class PickIntentAdapter extends BaseAdapter 
{

	private String[] m_data;
	private Context m_context;

	public PickIntentAdapter(Context c) {
		this.m_context = c;
	}

	public void setData(String[] data)
	{
		m_data = data;
	}

	@Override
	public int getCount() {
		return m_data.length;
	}

	@Override
	public Object getItem(int position) {
		return m_data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String data = m_data[position];
		View v = convertView;
		// A recycled row is reused as it is, and a new row is inflated only when none is given.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater)m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.pick_intent_list_item, null);
		}
		TextView tv = v.findViewById(R.id.TextViewMessage);
		tv.setText(data);
		return v;
	}	
}
