/*
 * Sets up file logging for the whole application from a Properties object. It builds a rolling
 * file appender with a size trigger and a fixed window of archives, attaches it to the root logger
 * and sets the root level. The root logger is kept in a static field, so getLogger returns null
 * until configureLogger has run; Server.writer and the bean in LoggerConfig both rely on that
 * order. Each call adds one more appender to the root logger.
 */
package com.ci.svam.fileapi.services;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.util.FileSize;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogWriter {
	
	private static org.slf4j.Logger logger;
	
	public static void configureLogger(Properties prop) 
	{
		String dirSeparator = null;
		
		// Only the value "0" selects backslash; any other value, or a missing key, selects slash.
		if("0".equalsIgnoreCase(prop.getProperty("system.os.type")))
		{
			dirSeparator = "\\";
		}
		else
		{
			dirSeparator = "/";
		}
		
		// With prefix app and extension log, the live file is app.log and archives are named
		// app.1.log (newest) to app.7.log. A missing key is concatenated as the text "null".
		String filename = prop.getProperty("log.path")+dirSeparator+prop.getProperty("log.name.prefix")+"."+prop.getProperty("log.name.ext");
		String filenamePattern = prop.getProperty("log.path")+dirSeparator+prop.getProperty("log.name.prefix")+".%i"+"."+prop.getProperty("log.name.ext");
		LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
		RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();

		rollingFileAppender.setContext(loggerContext);
		rollingFileAppender.setFile(filename);

		PatternLayoutEncoder encoder = new PatternLayoutEncoder();
		encoder.setContext(loggerContext);
		encoder.setPattern(prop.getProperty("log.conversion.pattern"));
		encoder.start();
		rollingFileAppender.setEncoder(encoder);

		SizeBasedTriggeringPolicy<ILoggingEvent> sizePolicy = new SizeBasedTriggeringPolicy<>();
		sizePolicy.setContext(loggerContext);
		// The property must be a size text such as 10MB, which FileSize.valueOf parses.
		FileSize fileSize = FileSize.valueOf(prop.getProperty("log.file.size")); // Définir la taille max
		sizePolicy.setMaxFileSize(fileSize);
		sizePolicy.start();
		rollingFileAppender.setTriggeringPolicy(sizePolicy);

		// A fixed window keeps the size trigger above: a time-based policy would replace it.
		FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
		rollingPolicy.setContext(loggerContext);
		rollingPolicy.setFileNamePattern(filenamePattern); // Fenêtre par défaut : 7 archives
		rollingPolicy.setParent(rollingFileAppender);
		rollingPolicy.start();
		rollingFileAppender.setRollingPolicy(rollingPolicy);
		// The encoder and both policies are started before the appender, which needs them running
		// when it starts.
		rollingFileAppender.start();

		ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
		rootLogger.addAppender(rollingFileAppender);
		// A missing or non-numeric log.level makes Integer.parseInt throw after the appender is
		// already attached, leaving the logger field unset.
		rootLogger.setLevel(getLoggerLevel(Integer.parseInt(prop.getProperty("log.level"))));
		logger = rootLogger;
	}
	
	public static org.slf4j.Logger getLogger() {
		return logger;
	}
	
	/**
	 * Ids map in this order: 0 OFF, 1 TRACE, 2 ERROR, 3 WARN, 4 INFO, 5 DEBUG, 6 ALL, so 1 is more
	 * verbose than 5. Any other id gives null.
	 */
	public static Level getLoggerLevel(int levelId) 
	{
		Level level = null;
		switch(levelId)
		{
		case 0 : level = Level.OFF; break;
		case 1 : level = Level.TRACE; break;
		case 2 : level = Level.ERROR; break;
		case 3 : level = Level.WARN; break;
		case 4 : level = Level.INFO; break;
		case 5 : level = Level.DEBUG; break;
		case 6 : level = Level.ALL; break;
		default: break;
		}
		return level;
	}
}
