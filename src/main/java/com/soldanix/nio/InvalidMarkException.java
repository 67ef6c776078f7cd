/*
 * An IllegalStateException subtype, package-private, with only a no-argument constructor.
 */
package com.soldanix.nio;

class InvalidMarkException extends IllegalStateException
{
	private static final long serialVersionUID=-4077955839046806711L;
   /**
     * Constructs an instance of this class.
     */
   
    public InvalidMarkException()
    {
    }
}
