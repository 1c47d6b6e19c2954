// Orders objects by their hash codes.
public class HashComparation implements Comparation
{
	/**
	 * The sign gives the order; the subtraction can overflow when the hash codes lie far apart.
	 */
	public int compare(Object oT1, Object oT2)
	{
		return(oT1.hashCode() - oT2.hashCode());
	}

}
