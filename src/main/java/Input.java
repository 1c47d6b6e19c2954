/*
 * A text field for numbers or text: the int constructor shows the number in 10 columns, the string
 * one uses 20. getValue() reads the text as a double and gives -1.0 when it is not a number.
 */
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.TextField;

public class Input extends TextField
{

	TextField t;
	private Dimension minSize;

	Input(int v)
	{
		super((new Integer(v)).toString(),10);
	}

	Input(String s)
	{
		super(s,20);
	}

    public double getValue()
	{
		double d;
		try	
		{
			d = Double.valueOf(getText()).doubleValue();
		}
		catch(NumberFormatException e)
		{
			d = -1.0;
		}
		return(d);
	}

	public String getString()
	{
		return(getText());
	}

	public boolean action(Event e, Object arg)
	{
		if(e.target instanceof TextField)
		{
			return true;
		}
		else if(e.target instanceof Choice)
		{
			return true;
		}
		return false;
	}
}
