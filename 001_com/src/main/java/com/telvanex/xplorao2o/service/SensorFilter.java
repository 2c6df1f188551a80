/*
 * Static vector helpers for float arrays: cross product, dot product, Euclidean norm,
 * normalization and sum. cross and dot read only indices 0 to 2, while norm, normalize and sum
 * cover the whole array, whatever its length.
 */
package com.telvanex.xplorao2o.service;

public class SensorFilter {
	
	private SensorFilter() {}
	
	/**
	 * Standard three-component cross product; for example, (1,0,0) × (0,1,0) gives (0,0,1).
	 */
	public static float[] cross(float[] arrA, float[] arrB) {
		float[] arrC = new float[3];
		arrC[0] = arrA[1]*arrB[2] - arrA[2]*arrB[1];
		arrC[1] = arrA[2]*arrB[0] - arrA[0]*arrB[2];
		arrC[2] = arrA[0]*arrB[1] - arrA[1]*arrB[0];
		return arrC;
	}
	
	
	// Dot product of the first three components only
	public static float dot(float[] arrA, float[] arrB) {
		return arrA[0]*arrB[0] + arrA[1]*arrB[1] + arrA[2]*arrB[2];
	}
	
	public static float norm(float[] arr) {
		float sum=0;
		for (int i=0; i<arr.length; i++) {
			sum += arr[i]*arr[i];
		}
		return (float)Math.sqrt(sum);
	}
	
	/**
	 * Returns a new array and leaves the input unchanged. For example, (3,4) has norm 5, which
	 * gives (0.6,0.8).
	 */
	public static float[] normalize(float[] arr) {
		float[] out = new float[arr.length];
		float norm = norm(arr);
		for (int i=0; i<arr.length; i++) {
			out[i] = arr[i]/norm;
		}
		return out;
	}
	
	public static float sum(float[] arr) {
		float s=0;
		for (int i=0; i<arr.length; i++) {
			s += arr[i];
		}
		return s;
	}
	
}
