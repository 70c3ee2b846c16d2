package dorrora.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Field5 extends ActionBarActivity {
	Spinner s1,s2,s3;
	Button b;
	TextView casefill_tv;
	EditText et;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.field5);
		// casefill_tv is the label that is hidden together with s3 when the range is low.
		casefill_tv=(TextView)findViewById(R.id.textView3);
		et=(EditText) findViewById(R.id.editText1);
		Intent cool = getIntent();
    	String range=cool.getStringExtra("field8");
    	
    		
        // The same crossed ids as in Field4: s1 is spinner2 and s2 is spinner1.
        s1 = (Spinner) findViewById(R.id.spinner2);
        s2=  (Spinner) findViewById(R.id.spinner1);
        s3  = (Spinner) findViewById(R.id.spinner3);
		
        // "high" gives three fill options. With no range, s3 stays visible but has no adapter.
        if ("high".equals(range)){
        // Spinner Drop down elements
        List<String> categories2 = new ArrayList<String>();
        
        categories2.add("Glycerine upto 65 Deg C");
        categories2.add("Silicone oil upto 120 Deg C");
        categories2.add("Empty");
         
 // Creating adapter for spinner
	        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories2);
	
	        // Drop down layout style - list view with radio button
	        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
	// attaching data adapter to spinner
	        s3.setAdapter(dataAdapter2);
        }
        else if ("low".equals(range)){
        	// INVISIBLE keeps the space in the layout, so the other views do not shift for the low
        	// range.
        	s3.setVisibility(View.INVISIBLE);
        	casefill_tv.setVisibility(View.INVISIBLE);
        
       	
       }

 
 // s1 offers three materials and s2 offers two, whatever the range is.
 List<String> categories3 = new ArrayList<String>();
        
        categories3.add("SS304");
        categories3.add("SS316");
        categories3.add("SS316L");
        
 // Creating adapter for spinner
	        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories3);
	
	        // Drop down layout style - list view with radio button
	        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
	// attaching data adapter to spinner
	        s1.setAdapter(dataAdapter3);
	
 List<String> categories = new ArrayList<String>();
        
        categories.add("SS304");
        categories.add("SS316");
       
        
 // Creating adapter for spinner
	        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
	
	        // Drop down layout style - list view with radio button
	        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
	// attaching data adapter to spinner
	        s2.setAdapter(dataAdapter);
	
    
}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menumain, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) 
		{
			Intent ok=new Intent(this, Developer.class);
	    	startActivity(ok);
		}
   
                	if (id == R.id.next )
                	{
                		// The quantity is passed as raw text. An empty field is sent as "" and is
                		// not parsed or checked here.
                		String quan=et.getText().toString();
                		
                		Intent cool = getIntent();
                	
                	String name=cool.getStringExtra("field1");
                	String desig=cool.getStringExtra("field2");
                	String comp=cool.getStringExtra("field3");
                	String addr=cool.getStringExtra("field4");
                	String phon=cool.getStringExtra("field5");
                	String email=cool.getStringExtra("field6");
                	String type=cool.getStringExtra("field7");
                	String range=cool.getStringExtra("field8");
                	
                	String dial=cool.getStringExtra("field9");
                	
                	String proc=cool.getStringExtra("field10");
                	
                	String mount=cool.getStringExtra("field11");
                	
                String wetmoc=String.valueOf(s1.getSelectedItem());
                	
                String casemoc=String.valueOf(s2.getSelectedItem());
                	
                // When the range is not "high", s3 has no adapter and casefill becomes the text
                // "null".
                String casefill=String.valueOf(s3.getSelectedItem());
                	
                	
                	
                	// CLEAR_TOP removes any activities above an existing FinaleClass instance
                	// before it is shown.
                	Intent ok=new Intent(this, FinaleClass.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                	
                	ok.putExtra("field1", name);
            		ok.putExtra("field2", desig);
            		ok.putExtra("field3", comp);
            		ok.putExtra("field4", addr);
            		ok.putExtra("field5", phon);
            		ok.putExtra("field6", email);
            		ok.putExtra("field7", type);
            		ok.putExtra("field8", range);
            		ok.putExtra("field9", dial);
            		
            		ok.putExtra("field10", proc);
            		ok.putExtra("field11", mount);
                	// field12 to field15 are added on top of the eleven relayed keys, so
                	// FinaleClass gets all fifteen.
                	ok.putExtra("field12", wetmoc);
                	
                	ok.putExtra("field13", casemoc);
                	ok.putExtra("field14", casefill);
                	ok.putExtra("field15", quan);
            	
                	
                	
                	startActivity(ok);
                		
                }
                
		return super.onOptionsItemSelected(item);
	}
	}
