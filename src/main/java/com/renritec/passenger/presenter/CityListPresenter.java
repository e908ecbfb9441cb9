/*
 * Builds the city list from a bundled cities.json asset and gives each city a letter index before
 * handing the list to the view. loadCities wraps the work in an Observable. readCitiesJson opens
 * the asset through mView cast to Activity and parses it into a JSONArray. Gson then maps that
 * array into CityEntity objects, each labelled from the first letter of its pinyin. The single
 * emitted list passes through loadingTransformer and lands in showCities. mView must be an
 * Activity when the Observable is subscribed, since the asset is read through it.
 */
package com.renritec.passenger.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.CityListContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.CityEntity;
import com.renritec.passenger.util.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

public class CityListPresenter extends BasePresenter2<CityListContract.View2>
        implements CityListContract.Presenter {

    DataManager dataManager;

    @Inject
    public CityListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadCities() {
        // One list is emitted, then completion; a read or parse failure inside readCitiesJson
        // yields an empty list rather than an error.
        Observable.create(new ObservableOnSubscribe<List<CityEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityEntity>> emitter) throws Exception {
                JSONArray jsonArray = readCitiesJson();
                List<CityEntity> citieslist = new ArrayList<>();
                if (jsonArray != null) {
                    // The TypeToken keeps the generic ArrayList<CityEntity> type so Gson builds
                    // CityEntity elements instead of generic maps.
                    Type jsonType = new TypeToken<ArrayList<CityEntity>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<CityEntity> tmpCitieslist = gson.fromJson(jsonArray.toString(), jsonType);
                    if (tmpCitieslist != null && tmpCitieslist.size() > 0) {
                        for (CityEntity city : tmpCitieslist) {
                            // Sort key is the first pinyin letter; anything else goes under "#"
                            String strCatalog = city.getPinyin().substring(0, 1).toUpperCase();
                            // Example: pinyin "beijing" gives "B" and matches; a pinyin starting
                            // with a digit gives a non-letter and is filed under "#".
                            if (strCatalog.matches("[A-Z]")) {
                                city.setSortString(strCatalog.toUpperCase());
                            } else {
                                city.setSortString("#");
                            }
                            // Cities keep their order from the JSON; they are labelled here but
                            // not sorted.
                            citieslist.add(city);
                        }
                    }
                }
                // The list is emitted even when it is empty, so showCities also runs when the
                // asset could not be read.
                emitter.onNext(citieslist);
                emitter.onComplete();
            }
        })
                .compose(RxTransformers.<List<CityEntity>>loadingTransformer(mView))
                .subscribe(new Consumer<List<CityEntity>>() {
                    @Override
                    public void accept(List<CityEntity> list) throws Exception {
                        handleCities(list);
                    }

                    public void handleCities(List<CityEntity> list) throws Exception {
                        mView.showCities(list);
                    }
                });
    }

    /**
     * Reads the whole asset into memory and returns it as a JSONArray, or null if opening, reading
     * or parsing fails.
     */
    private JSONArray readCitiesJson() {
        try {
            InputStream is = ((Activity) mView).getResources().getAssets().open("cities.json");
            // The buffer is sized by available() and filled by one read call before the stream is
            // closed.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8 before JSON parsing.
            String json = new String(buffer, "utf-8");
            return new JSONArray(json);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null is what loadCities treats as no cities at all.
        return null;
    }

}
