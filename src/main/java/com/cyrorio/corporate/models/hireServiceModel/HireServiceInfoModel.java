package com.cyrorio.corporate.models.hireServiceModel;

import java.io.Serializable;

/**
 * Answer object of a hire-service booking search (HireBusEndpoints; no member is read).
 */
public class HireServiceInfoModel implements Serializable {
}
