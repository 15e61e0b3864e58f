/*
 * Singleton that parses the bundled area.json asset into an AreaInfo tree of provinces, cities and
 * areas, and turns one level of it into ISelectAble items for an address selector. preload reads
 * the asset on an RxJava io thread, while every lookup method also loads it on the calling thread
 * if it is still null, so lookups work whether or not preload has finished. Each item wraps one
 * bean, takes its name from that bean, parses its string id to an int and returns null from
 * getArg.
 */
package com.ixrabex.shop.order;

import android.support.annotation.NonNull;

import cn.com.quademex.base.bean.AreaInfo;
import cn.com.quademex.utils.FileUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.views.addressselector.ISelectAble;

import com.google.gson.Gson;
import com.ixrabex.shop.application.AppContext;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AreaManager {

  /**
   * Null until loadAreaJson parses the asset; it is written by the background preload and by any
   * lookup that finds it unset.
   */
  private AreaInfo areaInfo;
  private final static AreaManager instance;

  static {
    // Created eagerly when the class loads, so getInstance always returns this same object.
    instance = new AreaManager();
  }

  private AreaManager() {
  }

  /**
   * Kept only so cancelLoad can stop the preload, so cancelLoad requires preload to have been
   * called first.
   */
  private Subscription subscription;
  public void preload(){
    // The callable's null result is ignored by the empty subscriber; the work only fills areaInfo
    // as a side effect.
    subscription = Observable
      .fromCallable(new Callable<Object>() {
        @Override public Object call() throws Exception {
          loadAreaJson();
          return null;
        }
      })
      .subscribeOn(Schedulers.io())
      .subscribe(new Action1<Object>() {
        @Override public void call(Object empty) {
        }
      });
  }

  private void loadAreaJson() {
    Gson gson = new Gson();
    try {
      InputStream inputStream =
          AppContext.getContext().getAssets().open("area.json");
      // The whole asset is read into memory, decoded as UTF-8 and mapped by Gson; on any exception
      // the trace is printed and areaInfo keeps its previous value.
      areaInfo = gson.fromJson(new String(FileUtils.readStream(inputStream), "utf-8"), AreaInfo.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static AreaManager getInstance() {
    return instance;
  }

  /**
   * 通过父id展开子选项
   * @param parentId 父id
   * @return 父出所有的子
   */
  public List<ISelectAble> getSubAreaSelectables(int parentId) {
    // Here parentId is treated as a province id.
    List<AreaInfo.ProvinceBean.CityListBean> cityListBeens = findCities(parentId);
    List<ISelectAble> selectAbles;
    if (!Utils.isListEmpty(cityListBeens)) {
      // Only the first city's area list is checked, and either branch lists the province's cities:
      // an empty list sends the call through getCitySelectables, otherwise the items are built
      // here from the same city beans.
      if (Utils.isListEmpty(cityListBeens.get(0).getAreaList())) {
        selectAbles = getSelectables(parentId, true);
      } else {
        selectAbles = new ArrayList<>();
        for (AreaInfo.ProvinceBean.CityListBean cityListBean : cityListBeens) {
          selectAbles.add(new ISelectAble() {
            @Override public String getName() {
              return cityListBean.getCityName();
            }

            @Override public int getId() {
              return Integer.parseInt(cityListBean.getCityId());
            }

            @Override public Object getArg() {
              return null;
            }
          });
        }
      }
    } else {
      // An immutable empty list, returned when no province matches or the matching one has no
      // cities.
      selectAbles = Collections.emptyList();
    }
    return selectAbles;
  }

  public List<ISelectAble> getSelectables(int parentId, boolean isCity) {
    // true lists the cities of province parentId, and false lists the areas of city parentId.
    return isCity ? getCitySelectables(parentId) : getAreaSelectables(parentId);
  }

  private List<ISelectAble> getCitySelectables(int parentId) {
    List<AreaInfo.ProvinceBean.CityListBean> cityListBeens = findCityBeans(parentId);
    List<ISelectAble> selectAbles = new ArrayList<>();
    for (AreaInfo.ProvinceBean.CityListBean cityListBean : cityListBeens) {
      selectAbles.add(new ISelectAble() {
        @Override public String getName() {
          return cityListBean.getCityName();
        }

        @Override public int getId() {
          return Integer.parseInt(cityListBean.getCityId());
        }

        @Override public Object getArg() {
          return null;
        }
      });
    }
    return selectAbles;
  }

  @NonNull private List<ISelectAble> getAreaSelectables(int parentId) {
    List<ISelectAble> selectAbles;
    List<AreaInfo.ProvinceBean.CityListBean.AreaListBean> areaListBeen = findAreas(parentId);
    selectAbles = new ArrayList<>();
    if (Utils.isListEmpty(areaListBeen)) {
      // The empty list replaces the new ArrayList, so an empty result is immutable.
      selectAbles = Collections.emptyList();
    } else {
      for (AreaInfo.ProvinceBean.CityListBean.AreaListBean areaListBean : areaListBeen) {
        selectAbles.add(new ISelectAble() {
          @Override public String getName() {
            return areaListBean.areaName;
          }

          @Override public int getId() {
            return Integer.parseInt(areaListBean.areaId);
          }

          @Override public Object getArg() {
            return null;
          }
        });
      }
    }
    return selectAbles;
  }

  private List<AreaInfo.ProvinceBean.CityListBean> findCities(int parentId) {
    if (areaInfo == null) {
      loadAreaJson();
    }
    List<AreaInfo.ProvinceBean> provinceBeens = areaInfo.getProvince();
    List<AreaInfo.ProvinceBean.CityListBean> cityListBeens = Collections.emptyList();
    for (AreaInfo.ProvinceBean provinceBean : provinceBeens) {
      // Ids are compared as text against the decimal form of parentId, so 42 matches "42" but not
      // "042".
      if (provinceBean.getProvinceId().equals(String.valueOf(parentId))) {
        cityListBeens = provinceBean.getCityList();
        // The first matching province wins.
        break;
      }
    }
    return cityListBeens;
  }

  private List<AreaInfo.ProvinceBean.CityListBean.AreaListBean> findAreas(int parentId) {
    if (areaInfo == null) {
      loadAreaJson();
    }
    List<AreaInfo.ProvinceBean> provinceBeens = areaInfo.getProvince();
    List<AreaInfo.ProvinceBean.CityListBean.AreaListBean> areaListBeen = Collections.emptyList();
    if (!Utils.isListEmpty(provinceBeens)) {
      for (AreaInfo.ProvinceBean provinceBean : provinceBeens) {
        if (Utils.isListEmpty(provinceBean.getCityList())) continue;
        for (AreaInfo.ProvinceBean.CityListBean cityListBean : provinceBean.getCityList()) {
          // This break leaves only the inner loop, so the outer loop keeps scanning, and the last
          // province holding a matching city id decides the result.
          if (cityListBean.getCityId().equals(String.valueOf(parentId))) {
            areaListBeen = cityListBean.getAreaList();
            break;
          }
        }
      }
    }

    return areaListBeen;
  }

  private List<AreaInfo.ProvinceBean.CityListBean> findCityBeans(int parentId) {
    if (areaInfo == null) {
      loadAreaJson();
    }
    List<AreaInfo.ProvinceBean> provinceBeens = areaInfo.getProvince();
    List<AreaInfo.ProvinceBean.CityListBean> cityListBeens = Collections.emptyList();
    if (!Utils.isListEmpty(provinceBeens)) {
      for (AreaInfo.ProvinceBean provinceBean : provinceBeens) {
        // With no break, every province is checked and the last match wins; a non-match keeps the
        // value found so far.
        cityListBeens = String.valueOf(parentId).equals(provinceBean.getProvinceId()) ? provinceBean.getCityList() : cityListBeens;
      }
    }
    return cityListBeens;
  }

  public List<ISelectAble> getProvinceSelectables() {
    List<ISelectAble> selectAbles = new ArrayList<>();
    if (areaInfo == null) {
      loadAreaJson();
    }
    List<AreaInfo.ProvinceBean> provinces = areaInfo.getProvince();
    // Items follow the order of provinces in the asset.
    for (AreaInfo.ProvinceBean provinceBean : provinces) {
      selectAbles.add(new ISelectAble() {
        @Override public String getName() {
          return provinceBean.getProvinceName();
        }

        @Override public int getId() {
          return Integer.parseInt(provinceBean.getProvinceId());
        }

        @Override public Object getArg() {
          return null;
        }
      });
    }

    return selectAbles;
  }

  public void cancelLoad() {
    subscription.unsubscribe();
  }
}
