/*
 * Lists the packages whose native modules ReactActivity registers by name on creation: the date
 * picker's and StorePackage, both given this activity.
 */
package com.cymetix.store;

import com.cymetix.store.date.DatePickerPackage;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends ReactActivity {

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(
                new DatePickerPackage(this),
                new StorePackage(this)
        );
    }
}
