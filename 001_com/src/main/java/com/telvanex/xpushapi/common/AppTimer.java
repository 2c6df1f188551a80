package com.telvanex.xpushapi.common;

/**
 * The clock starts at construction, so getTerm works even if startTimer is never called; the flag
 * only records start/stop and does not freeze the time.
 */
public class AppTimer {
	long mStart=System.currentTimeMillis();
	boolean bTimerFlag=false;

	/*
	 * getTerm() : 타이머 시작 후의 시간 (millisecond)
	 */
	public long getTerm() {
		return System.currentTimeMillis()-mStart;
	}

	/*
	 * getTermMS() : 타이머 시작 후의 시간 (millisecond)
	 */
	public String getTermMS(String tag) {
		return "Term("+getTerm()+"ms)"+tag;
	}

	/*
	 * getTimerFlag() : 타이머 설정 여부 확인 
	 */
	public boolean getTimerFlag()
	{
		return bTimerFlag;
	}

	public void resetTimer()
	{
		mStart=System.currentTimeMillis();

	}

	public void startTimer()
	{
		bTimerFlag=true;
		mStart=System.currentTimeMillis();
	}

	public void stopTimer()
	{
		bTimerFlag=false;
	}

}
