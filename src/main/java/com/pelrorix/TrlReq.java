/*
 * Callback for an item click that receives an id and a ProcessReqID.
 */
package com.pelrorix;

public interface TrlReq {
    public void onItemClick(String _id,String ProcessReqID) ;
}
