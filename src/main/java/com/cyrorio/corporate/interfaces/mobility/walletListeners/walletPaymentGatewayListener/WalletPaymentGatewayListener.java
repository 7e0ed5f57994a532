package com.cyrorio.corporate.interfaces.mobility.walletListeners.walletPaymentGatewayListener;

import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;

/**
 * Told which payment gateway row the user tapped in the wallet funding sheet.
 */
public interface WalletPaymentGatewayListener {
    void onPayGatewaySelected(int paymentGatewayID, PaymentGatewayModel model);
}
