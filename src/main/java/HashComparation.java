// Orders objects by their hash codes.
public class HashComparation implements Comparation
{
	/**
	 * The sign gives the order.
	 */
	public int compare(Object oT1, Object oT2)
	{
		if(oT1.hashCode() < oT2.hashCode()) return(-1);
		if(oT1.hashCode() > oT2.hashCode()) return(1);
		return(0);
	}

}
