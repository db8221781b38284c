/*
 * Reports a shake when the accelerometer reads more than 14 on any single axis. start registers
 * this object for accelerometer events at the normal rate, and stop unregisters it. Each
 * qualifying event calls the listener, if one is set.
 */
package cn.daltefen.ipshanghai.utils.lib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 重力加速度检测
 */
public class ShakeHelper implements SensorEventListener{

	private SensorManager sensorManager;
	/**
	 * Accelerometer values are in m/s² and include gravity, about 9.8 at rest, so a device lying
	 * still stays under this limit on every axis.
	 */
	private static final int SHAKE_THRESHOLD = 14;
	private static final int INDEX_X = 0;
	private static final int INDEX_Y = 1;
	private static final int INDEX_Z = 2;

	private OnShakeListener listener = null;

	public ShakeHelper(Context context){
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void stop(){
		sensorManager.unregisterListener(this);
	}
	public void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void setOnShakeListener(OnShakeListener listener){
		this.listener = listener;
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		float[] values = event.values;

		if (sensorType == Sensor.TYPE_ACCELEROMETER) {
			// Each axis is tested on its own, not combined: readings of 3, 15.2 and 8 trigger
			// through Y. Every such event fires, so one shake may call onShake several times.
			if ((Math.abs(values[INDEX_X]) > SHAKE_THRESHOLD || Math.abs(values[INDEX_Y]) > SHAKE_THRESHOLD || Math.abs
					(values[INDEX_Z]) > SHAKE_THRESHOLD)) {

				System.out.println("sensor value ==  "  + values[INDEX_X] +" " + values[INDEX_Y] + " " + values[INDEX_Z]);

				if(listener != null){
					listener.onShake();
				}

			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public interface OnShakeListener{
		void onShake();
	}

}
