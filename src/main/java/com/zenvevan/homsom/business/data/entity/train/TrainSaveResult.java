/*
 * Holds the response to saving a train order: a success flag and one result per created order. Two
 * helpers turn those results into plain lists of order IDs and order numbers. Both helpers return
 * an empty list rather than null when there are no results.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.SaveOrderResultEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 列车保存订单 解析
 */
public class TrainSaveResult {
    private boolean IsSuccess;
    private List<SaveOrderResultEntity> OrderResults;

    /**
     * Adds one entry per result without filtering, so blank or null IDs are kept and the list has
     * the same size as OrderResults.
     */
    public List<String> getOrderIDs() {
        List<String> orderIDs = new ArrayList<>();
        if(OrderResults != null && OrderResults.size() > 0){
            for(SaveOrderResultEntity orderResultEntity : OrderResults){
               orderIDs.add(orderResultEntity.getOrderID());
            }
        }
        return orderIDs;
    }

    /**
     * Skips results whose order number StrUtil.isNotEmpty rejects, so this list can be shorter
     * than getOrderIDs and its positions need not line up with it.
     */
    public List<String> getOrderNoList(){
        List<String> orderNoList = new ArrayList<>();
        if(OrderResults != null && OrderResults.size() > 0){
            for(SaveOrderResultEntity orderResultEntity : OrderResults){
                if(StrUtil.isNotEmpty(orderResultEntity.getOrderNo())){
                    orderNoList.add(orderResultEntity.getOrderNo());
                }
            }
        }
        return orderNoList;
    }

    /**
     * Set/Get
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    /**
     * Unlike the two helpers above, this can return null when no results were set.
     */
    public List<SaveOrderResultEntity> getOrderResults() {
        return OrderResults;
    }

    public void setOrderResults(List<SaveOrderResultEntity> orderResults) {
        OrderResults = orderResults;
    }
}
