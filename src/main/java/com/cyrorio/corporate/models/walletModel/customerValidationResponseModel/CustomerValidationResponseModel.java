/*
 * Gson maps the "customers" JSON array of a customer-validation response into a list of
 * CustomerValidationModel entries. The list stays null when the key is absent, because the field
 * has no initializer.
 */
package com.cyrorio.corporate.models.walletModel.customerValidationResponseModel;

import com.cyrorio.corporate.models.walletModel.customerValidationResponseModel.customerValidationModel.CustomerValidationModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerValidationResponseModel {

    @SerializedName("customers")
    @Expose
    List<CustomerValidationModel> customerValidationModels;

    public List<CustomerValidationModel> getCustomerValidationModels() {
        return customerValidationModels;
    }

    public void setCustomerValidationModels(List<CustomerValidationModel> customerValidationModels) {
        this.customerValidationModels = customerValidationModels;
    }
}
