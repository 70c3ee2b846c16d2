package dorrora.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class Field3 extends ActionBarActivity {
	Button b;
	RadioGroup radioGroup1;
	RadioGroup radioGroup2;
 RadioButton h1,h2,h3,h4;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.field3);
		
		radioGroup1=(RadioGroup) findViewById(R.id.radioGroup1);
		radioGroup2=(RadioGroup) findViewById(R.id.radioGroup2);
		// radio0 removes radioGroup2 from the layout with GONE, and radio1 brings it back.
		radioGroup1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
            public void onCheckedChanged(RadioGroup group, int checkedId){ 
                // the pressure range choices only apply to the second option
            	 
            	
            	 if (checkedId==R.id.radio0){
                 	
                     radioGroup2.setVisibility(View.GONE);
                     
                 } else if (checkedId==R.id.radio1){
                     

                        radioGroup2.setVisibility(View.VISIBLE);
                        
                      
                 }
            	
        }});
		// These lookups run after the listener is set, which is fine because the listener compares
		// against R.id values and never reads h1 to h4.
		h1=(RadioButton)findViewById(R.id.radio0);
		h2=(RadioButton)findViewById(R.id.radio1);
		h3=(RadioButton)findViewById(R.id.radio2);
		h4=(RadioButton)findViewById(R.id.radio3);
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
                		// getCheckedRadioButtonId gives View.NO_ID when nothing in radioGroup2 is checked.
                		// Then a toast asks for a range and the screen stays.
                		int selectedId=radioGroup2.getCheckedRadioButtonId();
                		
                		int sid=radioGroup1.getCheckedRadioButtonId();
            	
                		// Choosing h1 only shows a toast and stays on this screen. If radioGroup1
                		// has nothing checked, sid is -1, and that path still goes on to Field4
                		// once a range is checked.
                		if (sid==h1.getId())
                		{
                			Toast.makeText(getApplicationContext(), 
          				    		  "Temperature Guage not defined", 
          				    		  Toast.LENGTH_SHORT).show();
                		}
                		else if (selectedId==View.NO_ID)
                		{
                			Toast.makeText(getApplicationContext(), 
          				    		  "Pressure range not selected", 
          				    		  Toast.LENGTH_SHORT).show();
                		}
                			else
               		{
                		

                		
                	// The six extras are copied under the same keys, so a missing one arrives at
                	// Field4 as null.
                	Intent cool = getIntent();
                	
                	String name=cool.getStringExtra("field1");
                	String desig=cool.getStringExtra("field2");
                	String comp=cool.getStringExtra("field3");
                	String addr=cool.getStringExtra("field4");
                	String phon=cool.getStringExtra("field5");
                	String email=cool.getStringExtra("field6");
                	
                	Intent ok=new Intent(this, Field4.class);
                	
                	ok.putExtra("field1", name);
            		ok.putExtra("field2", desig);
            		ok.putExtra("field3", comp);
            		ok.putExtra("field4", addr);
            		ok.putExtra("field5", phon);
            		ok.putExtra("field6", email);
                	
            		
            		// field8 must be exactly "high" or "low". Field4 and Field5 pick their spinner
            		// lists by that text.
            		if (selectedId==h3.getId())
            		{
            			ok.putExtra("field7", "pressure");
            			ok.putExtra("field8", "high");
            		}
            		else if (selectedId==h4.getId())
            		{
            			ok.putExtra("field7", "pressure");
            			ok.putExtra("field8", "low");
            		}
            		
            			
            		
                	
                	startActivity(ok);
                		}
                }
   
      
                
		return super.onOptionsItemSelected(item);
	}

}
