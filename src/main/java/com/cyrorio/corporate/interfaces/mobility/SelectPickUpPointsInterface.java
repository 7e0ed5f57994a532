package com.cyrorio.corporate.interfaces.mobility;

import com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel;

/**
 * Receives the pick-up point picked in a pick-up point list.
 */
public interface SelectPickUpPointsInterface {

    void onPickUpPointsSelected(PickUpPointsModel pickUpPointsModel);
}
