/*
 * Two alternative ways to send root-logger output to a rolling file. StartUp wires a fixed setup:
 * app.log in the working directory, rolled at 10 MB into at most five archives. writer instead
 * loads settings from the config file, hands them to LogWriter.configureLogger and logs two test
 * lines. Each call adds its own appender to the same root logger, so running both writes every
 * event to both files.
 */
package com.ci.svam.fileapi.services;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.util.FileSize;

import java.util.Properties;

import org.slf4j.LoggerFactory;

public class Server {
	
	public void StartUp() { 
		
		LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
		
		RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
		
		rollingFileAppender.setContext(loggerContext);
		
		rollingFileAppender.setFile("app.log");
		
		PatternLayoutEncoder encoder = new PatternLayoutEncoder();
		
		encoder.setContext(loggerContext);
		
		encoder.setPattern("%d{yyyy-MM-dd HH:mm:ss} %-5level %logger{36} - %msg%n");
		
		encoder.start();
		
		rollingFileAppender.setEncoder(encoder);
		
		SizeBasedTriggeringPolicy<ILoggingEvent> sizePolicy = new SizeBasedTriggeringPolicy<>();
		
		sizePolicy.setContext(loggerContext);
		
		FileSize fileSize = FileSize.valueOf("10Mb"); // 10 Mo
		
		sizePolicy.setMaxFileSize(fileSize);
		
		sizePolicy.start();
		
		rollingFileAppender.setTriggeringPolicy(sizePolicy);

		FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
		
		rollingPolicy.setContext(loggerContext);
		
		// app-1.log is the newest archive; a time-based policy would replace the size trigger.
		rollingPolicy.setFileNamePattern("app-%i.log");
		
		// With the default minimum index of 1, the archives are app-1.log to app-5.log, and the
		// oldest is deleted at the next roll.
		rollingPolicy.setMaxIndex(5); // Garder 5 fichiers d'archives
		
		rollingPolicy.setParent(rollingFileAppender);
		
		rollingPolicy.start();

		rollingFileAppender.setRollingPolicy(rollingPolicy);

		rollingFileAppender.start();

		Logger rootLogger = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
		rootLogger.addAppender(rollingFileAppender);

        	
    }
	
	public void writer() 
	{
		
		PropertiesManager pm = new PropertiesManager("/opt/svam/binaries/sqm/config/sqmivr.cfg");
		// When the file cannot be read this is null, and configureLogger then fails on its first
		// getProperty call.
		Properties prop = pm.getProperties();
		LogWriter.configureLogger(prop);

        org.slf4j.Logger logger = LogWriter.getLogger();

        logger.info("Logger configuré avec succès !");
        // Written only when log.level is 1, 5 or 6 (TRACE, DEBUG or ALL); the info line above also
        // appears for 4.
        logger.debug("Je demarre now");
	}

}
