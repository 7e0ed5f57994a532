/*
 * Drives a trip's pick-up point screen: it fills a list of pick-up points and puts a single marker
 * for the chosen point on a map. preparePickUpPoints(tripID) counts the cached rows for the trip
 * first. If there are some, it shows them from the local database and then refreshes that cache
 * from the API in the background. Otherwise it fetches the points from the API, caches them and
 * shows them. Each path that shows a list also centres the map on its first point, and a tap on a
 * row moves the map and reports the point through the selection interface. The activity, views,
 * map, callback and one CompositeDisposable all come from the Builder, so they must be set before
 * these methods run.
 */
package com.cyrorio.corporate.methodLoaders.pickMeUpLoaders.mobilityPickMeUpLoaders;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Geocoder;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.GenericRecyclerViewAdapter;
import com.cyrorio.corporate.adapter.mobility.selectPickUpPointsAdapter.SelectPickUpPointsAdapter;
import com.cyrorio.corporate.databinding.ItemPickupListMapNewBinding;
import com.cyrorio.corporate.databinding.MobilityPickUpBottomSheetDialogBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.interfaces.mobility.SelectPickUpPointsInterface;
import com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class MobilityPickMeUpLoaders {
    private static final String TAG = MobilityPickMeUpLoaders.class.getSimpleName();
    /**
     * All shared state lives here, including the disposable container that every subscription in
     * this class is added to.
     */
    private Builder builder;

    public MobilityPickMeUpLoaders(@NonNull Builder builder) {
        this.builder = builder;
    }

    private void startAVLoadingIndicator() {
        builder.binding.mobilityPickMeUpAvLoadingIndicatorView.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space in the layout, so the sheet does not
     * shift when loading ends.
     */
    private void stopAVLoadingIndicator() {
        builder.binding.mobilityPickMeUpAvLoadingIndicatorView.setVisibility(View.INVISIBLE);
    }

    /**
     * Disposing the composite cancels every request and database job added to it. After this call,
     * any subscription added later is disposed at once, so call it only when the loader is
     * finished with.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    /**
     * Geocoder.getFromLocation blocks, so this runs on the caller's thread; callers here use the
     * main thread. Only the first address line of the first match is used. Any failure, including
     * an empty result list that makes get(0) throw, returns the placeholder text. The message is
     * then toasted on the builder's activity, not the activity passed in.
     */
    public String getAddress(@NonNull Activity activity,final double lat,final double lng) {
        final Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        String address = "";
        try {
            address = geocoder
                    .getFromLocation(lat, lng, 1)
                    .get(0).getAddressLine(0);
        } catch (Exception ex) {
            ex.printStackTrace();
            address = "Determining address";
            Toast.makeText(builder.appCompatActivity,ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
        return address;
    }

    /**
     * The context must be an AppCompatActivity or the cast throws. The view is measured and laid
     * out against the full display size, then drawn into an ARGB_8888 bitmap of its measured size,
     * so an inflated layout can be used as a marker icon.
     */
    public static Bitmap createDrawableFromView(@NonNull Context context, @NonNull View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public void prepareGoogleMaps(LatLng latLng, @NonNull final String pickUpPointName) {
        final double longitude = latLng.longitude;
        final double latitude = latLng.latitude;
        Log.i("VIEW BUS ON MAP", " LONGITUDE: " + longitude + " LATITUDE: " + latitude);

        // A coordinate of exactly 0.0 in either axis is treated as unknown, and the map is left
        // unchanged.
        if (longitude != 0.0 && latitude != 0.0) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(15)
                    .bearing(90)
                    .build();
            LayoutInflater inflater = (LayoutInflater) builder.appCompatActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View markerView = inflater.inflate(R.layout.custom_marker_layout_pickup, null);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(pickUpPointName);
            Location selectedLocation = new Location("passive");
            selectedLocation.setLatitude(latitude);
            selectedLocation.setLongitude(longitude);
            String address = getAddress(builder.appCompatActivity, latitude, longitude);
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .snippet(address)
                    .icon(BitmapDescriptorFactory.fromBitmap(MobilityPickMeUpLoaders.createDrawableFromView(builder.appCompatActivity, markerView)))
                    .title(pickUpPointName);

            Log.i("VIEW BUS ON MAP", "LATITUDE: " + latitude + " LONGITUDE: " + longitude);
            // Clearing the map first means only the marker for the newest selection is ever shown.
            builder.mMap.clear();
            Marker marker = builder.mMap.addMarker(options);
            builder.mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            marker.showInfoWindow();
            marker.setPosition(latLng);
            // An anchor of 0.5, 0.5 centres the icon on the point instead of hanging its bottom
            // edge there.
            marker.setAnchor(0.5f, 0.5f);

            builder.mMap.getUiSettings().setZoomControlsEnabled(true);
            builder.mMap.getUiSettings().setMyLocationButtonEnabled(true);
            builder.mMap.getUiSettings().setCompassEnabled(true);
            builder.mMap.getUiSettings().setRotateGesturesEnabled(true);
            builder.mMap.getUiSettings().setZoomGesturesEnabled(true);
            // The camera is animated straight to zoom 20 on the point. The info window was opened
            // above, so the title and address snippet are visible when the camera arrives.
            builder.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));

        } else {
            Log.e(TAG, "Unable to determine the longitude and latitude of this pick up point");
        }
    }

    /**
     * A null marker is ignored. Over 1000 ms with a linear timing, each frame sets the position
     * with LinearFixed and the rotation with computeRotation. Both use the same fraction from 0 to
     * 1, moving from the marker's current state toward the destination's position and bearing.
     */
    public void animateMarker(@NotNull final Location destination,final Marker marker) {
        if (marker != null) {
            final LatLng startPosition = marker.getPosition();
            final LatLng endPosition = new LatLng(destination.getLatitude(), destination.getLongitude());

            final float startRotation = marker.getRotation();
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(1000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // A failure in one frame is recorded to Crashlytics and swallowed, so the
                    // animation keeps running on the frames that follow.
                    try {
                        float v = valueAnimator.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        marker.setPosition(newPosition);
                        marker.setRotation(computeRotation(v, startRotation, destination.getBearing()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Blocks the calling thread until the count is read on the single scheduler. blockingLast(0)
     * returns 0 if nothing is emitted.
     */
    private int countPickUpPoints(String searchString) {
        return GIGMCustomerDatabase.withRx(builder.appCompatActivity)
                .map(database -> database.pickUpPointsDao().countPickUpPoints(searchString))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .blockingLast(0);
    }

    /**
     * Example: a trip with 3 cached rows goes to loadPickUpPoints, which shows the cache and then
     * refreshes it. A trip with 0 rows goes to getPickUpPoints and waits for the network.
     */
    public void preparePickUpPoints(String tripID) {
        int countPickUpPoints = countPickUpPoints(tripID);
        if (countPickUpPoints > 0)
            loadPickUpPoints(tripID);
        else
            getPickUpPoints(tripID);
    }

    /**
     * The list must be non-empty, because its first element is put on the map at the end. Every
     * latitude and longitude string must parse as a double, or Double.parseDouble throws.
     */
    public void preparePickUpPoints(@NonNull List<PickUpPointsModel> pickUpPointsModels) {
        GenericRecyclerViewAdapter<PickUpPointsModel> adapter = new GenericRecyclerViewAdapter<>(pickUpPointsModels,
                new GenericRecyclerViewAdapter.ViewHolderComposer<PickUpPointsModel>() {
                    // The highlighted row's adapter position; -1 means no row is highlighted yet.
                    // It is kept in the composer, so all view holders share it.
                    int selected_position = -1;

                    @Override
                    public GenericRecyclerViewAdapter.ViewHolder<PickUpPointsModel> getViewHolder(ViewGroup parent, int viewType) {
                        LayoutInflater layoutInflater = builder.appCompatActivity.getLayoutInflater();
                        return new GenericRecyclerViewAdapter.ViewHolder<PickUpPointsModel>(ItemPickupListMapNewBinding.inflate(layoutInflater, parent, false).getRoot()) {

                            @Override
                            public void bind(PickUpPointsModel pickUpPointsModel) {
                                initView(itemView, pickUpPointsModel);
                            }

                            private void initView(@NonNull View itemView, @NonNull PickUpPointsModel pickUpPointsModel) {
                                ((TextView) itemView.findViewById(R.id.tv_pickup_time)).setText(pickUpPointsModel.getPickupTime().trim());
                                ((TextView) itemView.findViewById(R.id.tv_pickup_addrress)).setText(pickUpPointsModel.getPickupPointName().trim());

                                int i = getAdapterPosition();
                                ((TextView) itemView.findViewById(R.id.tv_pickup_number)).setText(String.valueOf(i + 1));
                                // Rebinding sets the selected state from the shared position. This
                                // is why a click only has to notify the old row and the new row.
                                itemView.setSelected(selected_position == getAdapterPosition());
                                itemView.setOnClickListener(view -> {
                                    MobilityPickMeUpLoaders.this.prepareGoogleMaps(new LatLng(Double.parseDouble(pickUpPointsModel.getLatitude()),Double.parseDouble(pickUpPointsModel.getLongitude())),pickUpPointsModel.getPickupPointName());
                                    MobilityPickMeUpLoaders.this.builder.selectPickUpPointsInterface.onPickUpPointsSelected(pickUpPointsModel);
                                    // The map move and the callback above run before this check,
                                    // so a tap on a row whose position is no longer valid still
                                    // reports the point. Only the highlight update is skipped.
                                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                                        return;
                                    }
                                    if (MobilityPickMeUpLoaders.this.builder.binding.pickUpPointsRecyclerView.getAdapter() != null) {
                                        // Example: row 2 highlighted and row 5 tapped. Row 2 is
                                        // redrawn unselected, selected_position becomes 5, and row
                                        // 5 is redrawn selected.
                                        MobilityPickMeUpLoaders.this.builder.binding.pickUpPointsRecyclerView.getAdapter().notifyItemChanged(selected_position);
                                        selected_position = getAdapterPosition();
                                        MobilityPickMeUpLoaders.this.builder.binding.pickUpPointsRecyclerView.getAdapter().notifyItemChanged(selected_position);
                                    }
                                });
                            }
                        };
                    }

                });
        adapter.notifyDataSetChanged();
        builder.binding.pickUpPointsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        builder.binding.pickUpPointsRecyclerView.addItemDecoration(new DividerItemDecoration(builder.appCompatActivity, DividerItemDecoration.VERTICAL));
        builder.binding.pickUpPointsRecyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
        builder.binding.pickUpPointsRecyclerView.setAdapter(adapter);
        builder.binding.pickUpPointsRecyclerView.setHasFixedSize(true);
        PickUpPointsModel pickUpPointsModel = pickUpPointsModels.get(0);
        prepareGoogleMaps(new LatLng(Double.parseDouble(pickUpPointsModel.getLatitude()), Double.parseDouble(pickUpPointsModel.getLongitude())), pickUpPointsModel.getPickupPointName());
    }

    /**
     * Reads cached points on an io thread and builds the list on the main thread. When the
     * database stream completes, it starts a network refresh of the same trip. That refresh
     * updates only the cache, not the list on screen.
     */
    private void loadPickUpPoints(String tripID) {
        startAVLoadingIndicator();
        GIGMCustomerDatabase.withRx(builder.appCompatActivity)
                .map(giGigMCustomerDatabase -> giGigMCustomerDatabase.pickUpPointsDao().loadPickUpPointsForATripID(tripID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PickUpPointsModel>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        builder.compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(@NotNull List<PickUpPointsModel> pickUpPointsModels) {
                        Log.e(TAG, "pick up points model: " + pickUpPointsModels.size());
                        SelectPickUpPointsAdapter selectPickUpPointsAdapter = new SelectPickUpPointsAdapter(pickUpPointsModels,
                                builder.selectPickUpPointsInterface,
                                builder.appCompatActivity,
                                MobilityPickMeUpLoaders.this);
                        selectPickUpPointsAdapter.notifyDataSetChanged();
                        builder.binding.pickUpPointsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        // The divider is added only when the list has no decorations yet, so
                        // repeated loads do not stack dividers on top of each other.
                        if (builder.binding.pickUpPointsRecyclerView.getItemDecorationCount() == 0)
                            builder.binding.pickUpPointsRecyclerView.addItemDecoration(new DividerItemDecoration(builder.appCompatActivity, DividerItemDecoration.VERTICAL));
                        builder.binding.pickUpPointsRecyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
                        builder.binding.pickUpPointsRecyclerView.setAdapter(selectPickUpPointsAdapter);
                        builder.binding.pickUpPointsRecyclerView.setHasFixedSize(true);
                        PickUpPointsModel pickUpPointsModel = pickUpPointsModels.get(0);
                        prepareGoogleMaps(new LatLng(Double.parseDouble(pickUpPointsModel.getLatitude()), Double.parseDouble(pickUpPointsModel.getLongitude())), pickUpPointsModel.getPickupPointName());
                        // The indicator is stopped here or in onError. onComplete starts the
                        // background refresh instead of touching the indicator.
                        stopAVLoadingIndicator();
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        throwable.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                        stopAVLoadingIndicator();
                    }

                    @Override
                    public void onComplete() {
                        getPickUpPointsInBackground(tripID);
                    }
                });
    }

    /**
     * Fire-and-forget cache refresh. It fetches the points, writes them to the database on the
     * single scheduler and drops the result, so nothing on screen changes. Failures are only
     * printed and recorded to Crashlytics.
     */
    private void getPickUpPointsInBackground(String tripID) {
        final Disposable disposable = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity).create(ApiInterface.class)
                .getPickUpPoints(tripID)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .takeWhile(baseResponseModel -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(baseResponseModel -> baseResponseModel.getObject())
                .map(pickUpPointsModels -> {
                    // The database write is a separate subscription. This map step returns before
                    // the write finishes. Adding the write to the composite lets clearDisposables
                    // cancel it.
                    Disposable disposable1 = GIGMCustomerDatabase.withRx(builder.appCompatActivity)
                            .map(database -> {
                                database.pickUpPointsDao().updatePickUpPoints(pickUpPointsModels);
                                return database;
                            })
                            .subscribeOn(Schedulers.single())
                            .observeOn(Schedulers.single())
                            .subscribe();
                    builder.compositeDisposable.add(disposable1);
                    return pickUpPointsModels;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(pickUpPointsModels -> {
                }, throwable -> {
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                });
        builder.compositeDisposable.add(disposable);
    }

    /**
     * Network-first load, used when nothing is cached. It fetches the points, caches them in the
     * background, and on the main thread builds the list and centres the map on the first point.
     */
    private void getPickUpPoints(String tripID) {
        startAVLoadingIndicator();
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity)
                .create(ApiInterface.class)
                .getPickUpPoints(tripID)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .takeWhile(baseResponseModel -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(baseResponseModel -> baseResponseModel.getObject())
                .map(pickUpPointsModels -> {
                    Disposable disposable1 = GIGMCustomerDatabase.withRx(builder.appCompatActivity)
                            .map(database -> {
                                database.pickUpPointsDao().updatePickUpPoints(pickUpPointsModels);
                                return database;
                            })
                            .subscribeOn(Schedulers.single())
                            .observeOn(Schedulers.single())
                            .subscribe();
                    builder.compositeDisposable.add(disposable1);
                    return pickUpPointsModels;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PickUpPointsModel>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        builder.compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(@NotNull List<PickUpPointsModel> pickUpPointsModels) {
                        SelectPickUpPointsAdapter selectPickUpPointsAdapter = new SelectPickUpPointsAdapter(pickUpPointsModels,
                                builder.selectPickUpPointsInterface,
                                builder.appCompatActivity,
                                MobilityPickMeUpLoaders.this);
                        selectPickUpPointsAdapter.notifyDataSetChanged();
                        builder.binding.pickUpPointsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        if (builder.binding.pickUpPointsRecyclerView.getItemDecorationCount() == 0)
                            builder.binding.pickUpPointsRecyclerView.addItemDecoration(new DividerItemDecoration(builder.appCompatActivity, DividerItemDecoration.VERTICAL));
                        builder.binding.pickUpPointsRecyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
                        builder.binding.pickUpPointsRecyclerView.setAdapter(selectPickUpPointsAdapter);
                        builder.binding.pickUpPointsRecyclerView.setHasFixedSize(true);
                        PickUpPointsModel pickUpPointsModel = pickUpPointsModels.get(0);
                        prepareGoogleMaps(new LatLng(Double.parseDouble(pickUpPointsModel.getLatitude()), Double.parseDouble(pickUpPointsModel.getLongitude())), pickUpPointsModel.getPickupPointName());
                        stopAVLoadingIndicator();
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        throwable.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                        stopAVLoadingIndicator();
                    }

                    @Override
                    public void onComplete() {
                        // Stopping the indicator here covers the case above, where no data
                        // arrives, so the spinner still goes away.
                        stopAVLoadingIndicator();
                    }
                });
    }

    @NonNull
    public LatLng prepareDefaultLocation(@NonNull String state) {
        LatLng currentLocation = new LatLng(6.465422, 3.406448);
        switch (state) {
            case "lagos": {
                currentLocation = new LatLng(6.465422, 3.406448);
                break;
            }
            case "kaduna": {
                currentLocation = new LatLng(10.159, 8.1339);
                break;
            }
            case "rivers": {
                currentLocation = new LatLng(4.8581, 6.9209);
                break;
            }
            case "anambra": {
                currentLocation = new LatLng(6.2758, 7.0068);
                break;
            }
            case "akwa ibom": {
                currentLocation = new LatLng(4.93, 7.8722);
                break;
            }
            case "plateau": {
                currentLocation = new LatLng(9.2446, 9.3673);
                break;
            }
            case "bayelsa": {
                currentLocation = new LatLng(4.8678, 5.8987);
                break;
            }
            case "edo": {
                currentLocation = new LatLng(6.5438, 5.8987);
                break;
            }
            case "imo": {
                currentLocation = new LatLng(5.6039, 7.0068);
                break;
            }
            case "abia": {
                currentLocation = new LatLng(5.4309, 7.5247);
                break;
            }
            case "delta": {
                currentLocation = new LatLng(5.5325, 5.8987);
                break;
            }
            case "enugu": {
                currentLocation = new LatLng(6.6069, 7.5247);
                break;
            }
            case "fct abuja": {
                currentLocation = new LatLng(9.072264, 7.491302);
                break;
            }
            default: {
                currentLocation = new LatLng(6.465422, 3.406448);
                break;
            }
        }
        return currentLocation;
    }

    /**
     * Asks for both location permissions together when either one is missing, and does nothing
     * when both are granted. The answer arrives in the fragment's onRequestPermissionsResult with
     * request code 50. A null baseFragment throws here.
     */
    public void chooseCurrentLocation() {
        if ((ActivityCompat.checkSelfPermission(builder.appCompatActivity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED)
                || ContextCompat.checkSelfPermission(builder.appCompatActivity, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            builder.baseFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 50);
        }
    }

    /**
     * Only prints a line to standard output; no location is read.
     */
    public void getCurrentLocation() {
        System.out.println(TAG + " Yay, we got the current location");
    }

    /**
     * Turns toward end by the shorter arc and returns the angle at the given fraction, normalised
     * to [0, 360). This assumes start and end are already in [0, 360). Example: start 350, end 10
     * gives a normalised end of 20, which is clockwise. At fraction 0.5 that is 0.5*20+350 = 360,
     * which wraps to 0.
     */
    public static float computeRotation(float fraction, float start, float end) {
        float normalizeEnd = end - start; // rotate start to 0
        float normalizedEndAbs = (normalizeEnd + 360) % 360;

        float direction = (normalizedEndAbs > 180) ? -1 : 1; // -1 = anticlockwise, 1 = clockwise
        float rotation;
        if (direction > 0) {
            rotation = normalizedEndAbs;
        } else {
            // The turn is anticlockwise here. Example: start 10, end 350 gives a normalised end of
            // 340, which is over 180, so rotation is -20. At fraction 0.5 the result is 0.
            rotation = normalizedEndAbs - 360;
        }

        float result = fraction * rotation + start;
        return (result + 360) % 360;
    }

    public interface LatLngInterpolator {
        LatLng interpolate(float fraction, @NonNull LatLng a, @NonNull LatLng b);

        /**
         * Latitude is interpolated in a straight line. Longitude is interpolated the short way
         * across the 180° meridian. Example: from 170 to -170 the delta of -340 becomes 20, so
         * fraction 0.5 gives 180.
         */
        class LinearFixed implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, @NonNull LatLng a, @NonNull LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                // Take the shortest path across the 180th meridian.
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    /**
     * build does not check anything. Any setter left uncalled leaves its field null, and each
     * method that uses that field fails when run. Each builder makes its own CompositeDisposable,
     * so the loader it builds owns its subscriptions.
     */
    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private BaseFragment baseFragment;
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private MobilityPickUpBottomSheetDialogBinding binding;
        private SelectPickUpPointsInterface selectPickUpPointsInterface;
        private MobilityTripModel mobilityTripModel;
        private GoogleMap mMap;

        public Builder(@NonNull AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
        }

        public Builder fromBaseFragment(@NonNull BaseFragment baseFragment) {
            this.baseFragment = baseFragment;
            return this;
        }

        public Builder fromMobilityPickUpBottomSheetDialogBinding(@NonNull MobilityPickUpBottomSheetDialogBinding binding) {
            this.binding = binding;
            return this;
        }

        public Builder selectPickUpInterface(@NonNull SelectPickUpPointsInterface selectPickUpPointsInterface) {
            this.selectPickUpPointsInterface = selectPickUpPointsInterface;
            return this;
        }

        public Builder fromGoogleMaps(@NonNull GoogleMap mMap) {
            this.mMap = mMap;
            return this;
        }

        public Builder fromMobilityTripModel(@NonNull MobilityTripModel mobilityTripModel) {
            this.mobilityTripModel = mobilityTripModel;
            return this;
        }

        public MobilityPickMeUpLoaders build() {
            return new MobilityPickMeUpLoaders(this);
        }
    }
}
