package com.norvalia.InterfaceLib;

/**
 * Hands the operator picked in an operator list to the screen: name, service id, operator id and SMS code.
 */
public interface SelectedOperator {
    void callMethod(String serviceName, String serviceId, String oprId, String smsCode);
}
