/*
 * Feeds a list of dated notes. Row i shows the i-th date from arrayListDate and the i-th set of
 * notes from arrayListForNotesAll. The two lists run in parallel, and because the dates list sets
 * the row count, the notes list needs at least as many entries. getView reuses recycled rows
 * through the Handle tag, then sets the font, size and text on each row.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

public class ListNotesAdapter extends BaseAdapter {
	
	LayoutInflater inflater;
	ArrayList arrayListDate;
	ArrayList <HashSet>arrayListForNotesAll;
	Context context;

	public ListNotesAdapter(Context con,ArrayList <HashSet>arrayListForNotesAll,ArrayList arrayListDate)
	{
		inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		this.arrayListDate=arrayListDate;
		this.arrayListForNotesAll=arrayListForNotesAll;
		this.context=con;
	}
	@Override
	public int getCount() {
		return arrayListDate.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * Holder stored as the row's tag, so a recycled row skips the findViewById lookups.
	 */
	public class Handle
	{
	  TextView txtDate,txtNotes;
	}

	@Override
	public View getView(final int i, View view, ViewGroup parent) 
	{
		Handle hndle;
		Typeface typeForLanguageFont = Typeface.createFromAsset(context.getAssets(),"Font.ttf");
		
		if (view == null)
		{
			hndle = new Handle();
			view = inflater.inflate(R.layout.notes_list_row, null);
		    hndle.txtDate=(TextView)view.findViewById(R.id.textViewDateNotes);
		    hndle.txtNotes=(TextView)view.findViewById(R.id.textViewNote);
			view.setTag(hndle);
		}
		else
			hndle = (Handle)view.getTag();
		
		hndle.txtDate.setTypeface(typeForLanguageFont, Typeface.BOLD);
		hndle.txtNotes.setTypeface(typeForLanguageFont, Typeface.BOLD);
		
		hndle.txtDate.setTextSize(15);
		hndle.txtNotes.setTextSize(15);
		
		hndle.txtDate.setText(arrayListDate.get(i).toString());
		
		// Copies the HashSet into a list so it can be indexed, so notes appear in the set's
		// iteration order rather than the order they were added. A set of "a" and "b" gives "\n -
		// a\n - b", one note per line, each starting with " - ".
		ArrayList<String> arrTmpNotes=new ArrayList<String>(arrayListForNotesAll.get(i));
		String tmpString="";
		for(int j=0;j<arrTmpNotes.size();j++)
		{
			tmpString=tmpString + "\n - "+arrTmpNotes.get(j);
		}
		
		hndle.txtNotes.setText(tmpString);
		
		return view;
	}

}
