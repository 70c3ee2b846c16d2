package dorrora.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Field4 extends ActionBarActivity {
	Spinner s1,s2,s3;
	Button b;

      
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.field4);
		
		Intent cool = getIntent();
    	String range=cool.getStringExtra("field8");
    	
        // s1 is bound to spinner2 and s2 to spinner1, so the names do not follow the layout ids.
        s1 = (Spinner) findViewById(R.id.spinner2);
        s2=  (Spinner) findViewById(R.id.spinner1);
        s3  = (Spinner) findViewById(R.id.spinner3);
		
        // The literal comes first so a missing field8 (null) goes to neither branch instead of
        // throwing. "high" gives six dial values and five mounting choices.
        if ("high".equals(range)){
        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        categories.add("50");
        categories.add("63");
        categories.add("100");
        categories.add("150");
        categories.add("200");
        categories.add("250");
        
       
       
 // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        s1.setAdapter(dataAdapter);

List<String> categories2 = new ArrayList<String>();
        
        categories2.add("Direct Bottom");
        categories2.add("off Centre Back");
        categories2.add("Panel back");
        categories2.add("Surface Bottom");
        categories2.add("Flush Mounting");
 // Creating adapter for spinner
	        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories2);
	
	        // Drop down layout style - list view with radio button
	        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
	// attaching data adapter to spinner
	        s3.setAdapter(dataAdapter2);
	
	        
        }
        
        else if ("low".equals(range)){

        	 // "low" gives two dial values and one mounting choice. Any other range leaves s1 and
        	 // s3 without an adapter.
        	 List<String> categories = new ArrayList<String>();
             categories.add("100");
             categories.add("150");
           
     // Creating adapter for spinner
             ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

             // Drop down layout style - list view with radio button
             dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

 // attaching data adapter to spinner
             s1.setAdapter(dataAdapter);
             
             List<String> categoriesx = new ArrayList<String>();
            
             categoriesx.add("Direct Bottom");
             
     // Creating adapter for spinner
     	        ArrayAdapter<String> dataAdapterx = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categoriesx);

     	        // Drop down layout style - list view with radio button
     	        dataAdapterx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

     	// attaching data adapter to spinner
     	        s3.setAdapter(dataAdapterx);

        }

 
 // The connection list goes into s2 whatever the range is, so s2 is always populated.
 List<String> categories2 = new ArrayList<String>();
        
        categories2.add("1/2 NPT(M)");
        categories2.add("1/2 BSP(M)");
        categories2.add("1/4 NPT(M)");
        categories2.add("1/4 BSP(M)");
        categories2.add("1/2 BSPT(M)");
        categories2.add("3/8 BSP(M)");
        categories2.add("3/8 NPT(M)");
  
 // Creating adapter for spinner
	        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories2);
	
	        // Drop down layout style - list view with radio button
	        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
	// attaching data adapter to spinner
	        s2.setAdapter(dataAdapter2);
	
        
    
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
                		Intent cool = getIntent();
                	
                	String name=cool.getStringExtra("field1");
                	String desig=cool.getStringExtra("field2");
                	String comp=cool.getStringExtra("field3");
                	String addr=cool.getStringExtra("field4");
                	String phon=cool.getStringExtra("field5");
                	String email=cool.getStringExtra("field6");
                	String type=cool.getStringExtra("field7");
                	String range=cool.getStringExtra("field8");
                	
                	// String.valueOf(Object) turns a null selection into the text "null". With no
                	// range, field9 and field11 arrive as "null", not as a missing extra.
                	String dial=String.valueOf(s1.getSelectedItem());
                	
                	String proc=String.valueOf(s2.getSelectedItem());
                	
                	String mount=String.valueOf(s3.getSelectedItem());
                	
                	
                	// CLEAR_TOP removes any activities above an existing Field5 in the task before
                	// it is shown.
                	Intent ok=new Intent(this, Field5.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                	
                	// The keys match what Field5 reads back. Renaming one here means renaming it
                	// there and in FinaleClass too.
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
            	
                	
                	
                	startActivity(ok);
                		
                }
                
		return super.onOptionsItemSelected(item);
	}


	
}
