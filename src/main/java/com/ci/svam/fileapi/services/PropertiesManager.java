/*
 * Loads a properties file from the path given at construction. Each getProperties call reads the
 * file again into a fresh Properties and closes the stream in finally. If opening or loading
 * fails, it prints the stack trace and returns null, so callers must check for null.
 */
package com.ci.svam.fileapi.services;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesManager {
	
	private Properties _prop = new Properties();
	private InputStream _inputIs = null;
	private String _filepath = null;
	
	public PropertiesManager(String filePath)
	{
		this._filepath = filePath;
	}
	
	public Properties getProperties()
	{
		_prop = new Properties();
		try
		{
			_inputIs = new FileInputStream(_filepath);
			_prop.load(_inputIs);	
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			_prop = null;
		}
		finally
		{
			if(_inputIs!=null)
			{
				 try
				 {
					 _inputIs.close();
				 }
				 catch(Exception ex)
				 {
					ex.printStackTrace(); 
				 }
			}
		}
		return _prop;
	}
	public void setProperties(Properties _prop) {
		this._prop = _prop;
	}
	public InputStream getInputIs() {
		return _inputIs;
	}
	public void setInputIs(InputStream _inputIs) {
		this._inputIs = _inputIs;
	}
	public String getFilepath() {
		return _filepath;
	}
	public void setFilepath(String _filepath) {
		this._filepath = _filepath;
	}
	
	

}
