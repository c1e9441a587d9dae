/*
 * Publishes LogWriter's static logger as a Spring Logger bean; it is null unless LogWriter was
 * configured first.
 */
package com.ci.svam.fileapi.services;

import org.slf4j.Logger;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class LoggerConfig {

	@Bean
	public Logger logger()
	{
		return LogWriter.getLogger();
	}
	
	
}
