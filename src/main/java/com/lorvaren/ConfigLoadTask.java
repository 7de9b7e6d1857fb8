/*
 * Reads the config XML off the main thread, stores the read time in preferences, then posts
 * doAfterLoadConfig to the main handler.
 */
package com.lorvaren;

class ConfigLoadTask implements Runnable {

	@Override
	public void run() {
		int nCurTime = (int) (System.currentTimeMillis() / 1000);
		wxcs.m_bReadConfigTimeOut = (utility.Instance()
				.readConfigXML(wxcs.s_MainActivity) == -1);
		utility.Instance().SaveIntPreference(wxcs.s_MainActivity, wxcs.strConfigName,
				nCurTime);
		
		wxcs.mHandler.post(new Runnable(){
			@Override
			public void run() {
				wxcs.doAfterLoadConfig();
			}
		});
	}

}
