package androidx.test.core;

public final class R
{
	private R(){}
	
	
	/** Resource IDs. */
	public static final class id
	{
		/** View tree lifecycle owner view tag ID. */
		public static int view_tree_lifecycle_owner = 0x7f0a05d2;
		
		private id(){}
	}
}
