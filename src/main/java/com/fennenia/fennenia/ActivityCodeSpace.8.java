package com.fennenia.fennenia;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener
{
	Switch rgb_enable;
	Spinner rgb_spinner;
	String[] array_color = {"OFF", "Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Pink", "Cyan ", "Sky blue"};
	String row = "";
	/**
	 * Character offsets into each row string of array_output_value. Output 1 uses 0..3 and output
	 * 2 uses 4..7 (type, two zeros, level digit), then the loop digit at 17, the mode at 13 and
	 * the colour digit at 38, so a row must be at least 39 characters long.
	 */
	int op_1 = 0, op_2 = 4, loop = 17, ev_color = 38, ev_mode = 13, temp_int, i = 0;
	char primary_value = ' ';
	String control_value = "", secondary_value = "";
	RadioGroup out_1_radio, rg_mode;
	TextView rgb_value, mode_value, loop_value, out_1_value, out_1_type;
	Button out_1_save, rgb_save, mode_save, loop_save;
	ImageView rgb_close, mode_close, loop_close, out_1_close;
	SeekBar out_1_seek, loop_seek;
	LinearLayout out_1_menu, rgb_menu, mode_menu, loop_menu;
	String st_temp = "";
	boolean project_modified = false,menu_active=false;
	MyAdapter myAdapter;
	RecyclerView rv_row;

	
	public static class Utils
	{
		/**
		 * Returns 0 for null, empty or non-numeric input, so a bad row character reads as level 0.
		 */
		public static int convertInt(String string_int)
		{
			if (string_int == null || string_int.isEmpty())
				return 0;
			try
			{
				return Integer.parseInt(string_int);
			}
			catch (NumberFormatException e)
			{
				return 0;
			}
		}
	}
	// mode menu
	public void mode_menu(final int position)
	{

		rv_row.setVisibility(View.GONE);
		mode_menu.setVisibility(View.VISIBLE);
		row = array_output_value[position];
		primary_value = row.charAt(ev_mode);
		if (primary_value == '0')
		{

			RadioButton radioButton = findViewById(R.id.m0);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'E')
		{
			RadioButton radioButton = findViewById(R.id.m1);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'N')
		{
			RadioButton radioButton = findViewById(R.id.m2);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'S')
		{
			RadioButton radioButton = findViewById(R.id.m3);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'P')
		{
			RadioButton radioButton = findViewById(R.id.m3);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'M')
		{
			RadioButton radioButton = findViewById(R.id.m3);
			radioButton.setChecked(true);
		}
		
		// The listeners are re-registered on every open, which replaces the previous ones. Save
		// then writes to the row at this call's position and not to one opened earlier.
		rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// clearCheck() calls this with -1. The guard skips that call, so clearing the
				// group leaves the pending value alone.
				if (checkedId > 0)
				{
					RadioButton radioButton = group.findViewById(checkedId);
					control_value = radioButton.getText().toString().trim();
					// The first character of the button text becomes the stored mode code. '-' is
					// stored as 'M', '+' as 'P' and 'D' as '0'. Any other first character is
					// stored unchanged.
					primary_value = control_value.charAt(0);
					if (primary_value == '-')
					{
						primary_value = 'M';
					}
					if (primary_value == '+')
					{
						primary_value = 'P';
					}
					if (primary_value == 'D')
					{
						primary_value = '0';
					}
					mode_value.setText(control_value);
				}
			}
		});
		mode_save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				// The edit is applied to a copy of the row and written back to the array only on
				// save. Close leaves the array unchanged.
				StringBuilder rowBuilder = new StringBuilder(row);
				rowBuilder.setCharAt(ev_mode, primary_value);
				array_output_value[position] = String.valueOf(rowBuilder);
				mode_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				// A new adapter is attached so the list redraws from the updated
				// array_output_value.
				myAdapter = new MyAdapter();
				rv_row.setAdapter(myAdapter);
			}
		});
		mode_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				mode_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
			}
		});
	}
	
	// rgb event
	public void rgb_menu_ev(final int position)
	{
		rv_row.setVisibility(View.GONE);
		rgb_menu.setVisibility(View.VISIBLE);
		row = array_output_value[position];
		if (row.charAt(ev_color) == '0')
		
		{
			rgb_enable.setChecked(false);
		}
		else
		{
			rgb_enable.setChecked(true);
		}
		primary_value = row.charAt(ev_color);
		if (primary_value != '0')
		{
			// The stored colour digit indexes array_color directly. A non-digit character converts
			// to 0, which is "OFF".
			int temp_int_rgb = Utils.convertInt("" + primary_value);
			rgb_value.setText(array_color[temp_int_rgb]);
			rgb_spinner.setSelection(temp_int_rgb);
		}
		
		if (primary_value == '0')
		{
			rgb_enable.setChecked(false);
		}
		else
		{
			rgb_enable.setChecked(true);
		}
		rgb_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
			{
				rgb_enable.setChecked(true);
				// The spinner index is stored as one character. This holds because array_color has
				// ten entries, so indexes run 0..9.
				primary_value = ("" + i).charAt(0);
				rgb_value.setText(array_color[i]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{

			}
		});
		// If the colour digit is '0', the pending value is kept at '0' and the label reads "Do
		// Nothing".
		if (!rgb_enable.isChecked())
		{
			primary_value = '0';
			rgb_value.setText("Do Nothing");
			
		}
		rgb_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b)
			{
				// Turning the switch off stores '0'. Turning it on again changes nothing until a
				// colour is picked.
				if (!b)
				{
					primary_value = '0';
					rgb_value.setText("Do Nothing");
				}
			}
		});
		rgb_save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				StringBuilder rowBuilder = new StringBuilder(row);
				rowBuilder.setCharAt(ev_color, primary_value);
				array_output_value[position] = String.valueOf(rowBuilder);
				rgb_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				myAdapter = new MyAdapter();
				rv_row.setAdapter(myAdapter);
			}
		});
		rgb_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				rgb_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
			}
		});
	}
	

	// loop count menu
	public void loop_menu(final int position)
	{
		rv_row.setVisibility(View.GONE);
		loop_menu.setVisibility(View.VISIBLE);
		row = array_output_value[position];
		
		secondary_value = row.charAt(loop) + "";
		temp_int = Utils.convertInt(secondary_value);
		loop_seek.setProgress(temp_int);
		
		loop_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b)
			{
				secondary_value = i + "";
				temp_int = Utils.convertInt(secondary_value);
				loop_value.setText("" + (temp_int + 1));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			
			}
		});
		
		loop_save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				project_modified = true;
				StringBuilder rowBuilder = new StringBuilder(row);
				// Only the first character is stored, so the loop count must stay a single digit
				// (0..9). The digit is the seek progress, and the display shows it plus one.
				rowBuilder.setCharAt(loop, secondary_value.charAt(0));
				array_output_value[position] = String.valueOf(rowBuilder);
				loop_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				myAdapter = new MyAdapter();
				rv_row.setAdapter(myAdapter);
			}
		});
		
		loop_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				loop_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
			}
		});
	}
	
	// out 1 event
	public void out_1_menu(final int position, final int out)
	{
		set_menu_image(out);
		rv_row.setVisibility(View.GONE);
		out_1_menu.setVisibility(View.VISIBLE);
		row = array_output_value[position];
		// out selects the 4-character block: 1 reads from op_1 and 2 reads from op_2. The level
		// digit sits three characters after the type character.
		if (out == 1)
		{
			primary_value = row.charAt(op_1);
			secondary_value = row.charAt(op_1 + 3) + "";
		}
		else if (out == 2)
		{
			primary_value = row.charAt(op_2);
			secondary_value = row.charAt(op_2 + 3) + "";
		}
		temp_int = Utils.convertInt(secondary_value);
		out_1_seek.setProgress(temp_int);
		if (primary_value == 'K')
		{
			// For Blink the digit is a count shown plus one, so 0 shows "1 Times" and 9 shows "10
			// Times".
			out_1_value.setText(temp_int + 1 + " Times");
		}
		else
		{
			if (temp_int == 0)
			{
				out_1_value.setText("0 %");
			}
			else
			{
				// Level n is shown as (n + 1) * 10 percent, except 0, which shows 0 %. For
				// example, digit 4 shows 50 %, and digits 0 and 1 show 0 % and 20 %.
				out_1_value.setText(((temp_int + 1 )* 10) + " %");
			}
		}

		
		if (primary_value == '0')
		{
			out_1_type.setText("Do Nothing ");
			out_1_value.setText("");
		}
		else if (primary_value == 'P')
		{
			out_1_type.setText("ON / OFF");
		}
		else if (primary_value == 'T')
		{
			out_1_type.setText("Invert/Reverse");
		}
		else if (primary_value == 't')
		{
			out_1_type.setText("~(Invert/Reverse)");
		}
		else if (primary_value == 'i')
		{
			out_1_type.setText("Increment till ");
		}
		else if (primary_value == 'd')
		{
			out_1_type.setText("Decrement till ");
		}
		else if (primary_value == 'K')
		{
			out_1_type.setText("Blink");
		}
		else if (primary_value == 'Y')
		{
			out_1_type.setText("Enable");
			out_1_value.setText("");
		}
		else if (primary_value == 'N')
		{
			out_1_type.setText("Disable");
			out_1_value.setText("");
		}
		// Each open starts with no type button checked. The shown type and level come from the
		// row.
		out_1_radio.clearCheck();
		out_1_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b)
			{
				if (primary_value != '0')
				{
					secondary_value = i + "";
					if (primary_value == 'K')
					{
						out_1_value.setText(i + 1 + " Times");
					}
					else
					{
						if (primary_value == 'Y' || primary_value == 'N')
						{
							out_1_value.setText("");
						}
						else
						{
							if (i == 0)
							{
								out_1_value.setText("0 %");
							}
							else
							{
								out_1_value.setText(((i + 1 )* 10) + " %");
							}
						}
					}
					
				}
				else
				{
					// While the type is "Do nothing", the level is pinned at 0. Resetting to 0
					// calls back here with 0, so the state stays the same.
					out_1_seek.setProgress(0);
					out_1_value.setText("");
				}
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			
			}
		});
		
		out_1_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if (checkedId > 0)
				{
					RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
					st_temp = radioButton.getText().toString().trim();
					// Only "Do nothing" resets the level to 0. Every other type keeps the current
					// secondary_value, so the level carries over when the type changes.
					if (st_temp.equals("Do nothing"))
					{
						out_1_type.setText("Do Nothing ");
						primary_value = '0';
						out_1_seek.setMax(9);
						out_1_seek.setProgress(0);
						secondary_value = "0";
						out_1_value.setText("");
					}
					
					else if (st_temp.equals("Blink"))
					{
						out_1_type.setText("Blink");
						primary_value = 'K';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						out_1_value.setText(temp_int + 1 + " Times");
					}
					else if (st_temp.equals("Enable"))
					{
						out_1_type.setText("Enable");
						primary_value = 'Y';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						out_1_value.setText("");
						
					}
					else if (st_temp.equals("Disable"))
					{
						out_1_type.setText("Disable");
						primary_value = 'N';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						out_1_value.setText("");
					}
					else if (st_temp.equals("ON / OFF"))
					{
						out_1_type.setText("ON / OFF");
						primary_value = 'P';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						else
						{
							out_1_value.setText(((temp_int + 1 )* 10) + " %");
						}
					}
					else if (st_temp.equals("Invert/Reverse"))
					{
						out_1_type.setText("Invert/Reverse");
						primary_value = 'T';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						else
						{
							out_1_value.setText(((temp_int + 1 )* 10) + " %");
						}
					}
					else if (st_temp.equals("~(Invert/Reverse)"))
					{
						out_1_type.setText("~(Invert/Reverse)");
						primary_value = 't';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						
						else
						{
							out_1_value.setText(((temp_int + 1 )* 10) + " %");
						}
					}
					else if (st_temp.equals("Increment"))
					{
						out_1_type.setText("Increment till ");
						primary_value = 'i';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						
						else
						{
							out_1_value.setText(((temp_int + 1 )* 10) + " %");
						}
					}
					else if (st_temp.equals("Decrement"))
					{
						out_1_type.setText("Decrement till ");
						primary_value = 'd';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						
						else
						{
							out_1_value.setText(((temp_int + 1)* 10) + " %");
						}
					}
				}
			}
		});
		
		out_1_save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				project_modified = true;
				StringBuilder rowBuilder = new StringBuilder(row);
				if (out == 1)
				{
					rowBuilder.setCharAt(op_1, primary_value);
					rowBuilder.setCharAt(op_1 + 1, '0');
					rowBuilder.setCharAt(op_1 + 2, '0');
					// The level is stored as one digit 0..9, which matches setMax(9) on the seek
					// bar. The two middle characters of the block are always reset to '0'.
					rowBuilder.setCharAt(op_1 + 3, secondary_value.charAt(0));
				}
				else if (out == 2)
				{
					rowBuilder.setCharAt(op_2, primary_value);
					rowBuilder.setCharAt(op_2 + 1, '0');
					rowBuilder.setCharAt(op_2 + 2, '0');
					rowBuilder.setCharAt(op_2 + 3, secondary_value.charAt(0));
				}
				array_output_value[position] = String.valueOf(rowBuilder);
				out_1_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				out_1_radio.clearCheck();
				myAdapter = new MyAdapter();
				rv_row.setAdapter(myAdapter);
			}
		});
		
		out_1_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				out_1_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				out_1_radio.clearCheck();
			}
		});
	}


}
