package com.ci.svam.fileapi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class FileapiApplication {

	public static void main(String[] args) {
		SpringApplication.run(FileapiApplication.class, args);
	}

}
