package com.torrerio.imb.file;

public class FileManager {
}
