/*
 * Room data-access class for three tables: travel documents, per-country travel document fees and
 * country info. Every insert uses REPLACE, so a row with a conflicting key is overwritten. The
 * update methods group their steps in one transaction. The list form of updateTravelDocuments
 * empties the whole document table before inserting. updateTravelDocumentFees deletes only the
 * given fee rows and reinserts them, so fees outside the list survive.
 */
package com.cyrorio.corporate.roomImpl.daos.travelDocumentDao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.travelDocumentModels.countryInfoModel.CountryInfoModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentFeeModel.TravelDocumentFeeModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel.TravelDocumentModel;

import java.util.List;

@Dao
public abstract class TravelDocumentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTravelDocs(List<TravelDocumentModel> travelDocumentModelList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTravelDocs(TravelDocumentModel travelDocumentModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insertTravelDocsFees(List<TravelDocumentFeeModel> travelDocumentFeeModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insertCountryInfo(CountryInfoModel countryInfoModel);

    @Transaction
    public void updateTravelDocuments(List<TravelDocumentModel> travelDocumentModels) {
        // Clearing first means documents missing from the new list disappear; an empty list leaves
        // the table empty, and a failed insert rolls the clear back.
        deleteTravelDocs();
        insertTravelDocs(travelDocumentModels);
    }

    @Transaction
    public void updateTravelDocumentFees(List<TravelDocumentFeeModel> travelDocumentFeeModels) {
        // Deletion matches the given models' keys only, so other fee rows are kept.
        deleteTravelDocsFees(travelDocumentFeeModels);
        insertTravelDocsFees(travelDocumentFeeModels);
    }

    @Transaction
    public void updateCountryInfo(CountryInfoModel countryInfoModel) {
        // A plain REPLACE insert that overwrites any existing row with the same key.
        insertCountryInfo(countryInfoModel);
    }

    @Transaction
    public void updateTravelDocuments(TravelDocumentModel travelDocumentModels) {
        // Unlike the list form, nothing is cleared; only the conflicting row, if any, is replaced.
        insertTravelDocs(travelDocumentModels);
    }

    @Delete
    protected abstract void deleteTravelDocsFees(List<TravelDocumentFeeModel> travelDocumentFeeModels);

    @Query("delete from traveldocument")
    public abstract void deleteTravelDocs();

    @Query("select * from traveldocument")
    public abstract List<TravelDocumentModel> loadTravelDocs();

    /**
     * Returns the first matching row, or null when none matches.
     */
    @Query("select * from traveldocument where documentType == :documentType")
    public abstract TravelDocumentModel getByDocumentType(String documentType);

    /**
     * Returns only the first fee row for the document, whichever country it belongs to; the
     * two-argument form below narrows by country.
     */
    @Query("select * from traveldocumentfee where travelDocumentId == :travelDocumentId")
    public abstract TravelDocumentFeeModel loadTravelDocumentFee(int travelDocumentId);

    @Query("select * from traveldocumentfee where travelDocumentId == :travelDocumentId and countryId == :countryId")
    public abstract TravelDocumentFeeModel loadTravelDocumentFee(int travelDocumentId, int countryId);

    @Query("select count(*) from traveldocumentfee")
    public abstract int countTravelDocumentFee();

    @Query("select count(*) from traveldocumentfee where travelDocumentId == :travelDocumentId")
    public abstract int countConfirmTravelDocumentFee(int travelDocumentId);

    /**
     * Result 0 means no fee is stored for this document and country pair.
     */
    @Query("select count(*) from traveldocumentfee where travelDocumentId == :travelDocumentId and countryId == :countryId")
    public abstract int countConfirmTravelDocumentFee(int travelDocumentId, int countryId);

    @Query("select count(*) from traveldocument")
    public abstract int countTravelDocs();
}
