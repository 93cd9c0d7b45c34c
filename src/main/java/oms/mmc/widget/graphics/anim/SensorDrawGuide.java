/*
 * A guide that listens to device sensors on behalf of subclasses, which override onSensorChanged
 * and onAccuracyChanged. A SensorGuider built in onCreate remembers each sensor type that
 * registered successfully, with its sampling period. That lets pause drop all listeners and resume
 * register them again.
 */
package oms.mmc.widget.graphics.anim;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseArray;

/**
 * SensorDrawGuide
 *
 */
public class SensorDrawGuide extends DrawGuide implements SensorEventListener
{
    private SensorGuider sensorGuider;

    @Override
    protected void onCreate()
    {
        super.onCreate();
        // Must run before registerSensor, unregisterSensor, onPause or onResume, since all of them
        // use sensorGuider.
        sensorGuider = new SensorGuider(getContext(), this);
    }

    @Override
    protected void onPause()
    {
        sensorGuider.unregisterAll();
    }


    @Override
    protected void onResume()
    {
        sensorGuider.registerAll();
    }

    protected void registerSensor(int sensorType, int samplingPeriod)
    {
        sensorGuider.registerSensor(sensorType, samplingPeriod);
    }



    protected void unregisterSensor(int sensorType)
    {
        sensorGuider.unregisterSensor(sensorType);
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent)
    {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    private static class SensorGuider
    {
        private Context mContext;
        private SensorEventListener mSensorEventListener;
        /**
         * Maps sensor type to sampling period, for successful registrations only; unregisterSensor
         * removes an entry, while unregisterAll keeps them all for registerAll.
         */
        private SparseArray<Integer> paramArray = new SparseArray<Integer>();

        private SensorGuider(Context context, SensorEventListener sensorEventListener)
        {
            this.mContext = context;
            this.mSensorEventListener = sensorEventListener;
        }


        private void registerSensor(int sensorType, int samplingPeriod)
        {
            SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            // When the device lacks the sensor, getDefaultSensor returns null, registration
            // returns false, and the type is not remembered.
            if (sensorManager.registerListener(mSensorEventListener,
                    sensor, samplingPeriod))
            {
                paramArray.put(sensorType, samplingPeriod);
            }
        }
        
        private void unregisterSensor(int sensorType)
        {
            SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            sensorManager.unregisterListener(mSensorEventListener, sensor);
            paramArray.remove(sensorType);
        }

        private void registerAll()
        {
            for (int i = 0; i < paramArray.size(); i++)
            {
                int key = paramArray.keyAt(i);
                // Re-registering goes through registerSensor, which puts the same entry again, so
                // the array's size does not change during the loop.
                registerSensor(key, paramArray.get(key));
            }
        }

        private void unregisterAll()
        {
            SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            // Drops this listener from every sensor but leaves paramArray as it is, which is what
            // lets onResume restore the registrations.
            sensorManager.unregisterListener(mSensorEventListener);
        }
    }

}
