/*
 * Zips a directory tree or a single file, and extracts or lists zip archives. Each public method
 * prints any IOException and reports failure as false, or as -1 for listing. ABZipDirectory stores
 * the absolute source folder in static SOURCE_FOLDER. generateZipEntry then uses it to turn each
 * file path found by addDirectory's recursion into a relative entry name. ABListZip fills the
 * static _theZip list with ABZipContent records, and ABGetListItem reads them by index, so
 * ABListZip must be called first.
 */
package com.AB.ABZipUnzip;

import anywheresoftware.b4a.BA;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@BA.Author("Sample Author")
@BA.ShortName("ABZipUnzip")
public class ABZipUnzip {
	
	/**
	 * Set by ABZipDirectory before the recursion starts, and shared by every instance.
	 */
	private static String SOURCE_FOLDER = "";
	public boolean ABZipDirectory(String AZipDirectory, String AZipFileName) {
		
		SOURCE_FOLDER = new File( AZipDirectory ).getAbsolutePath() ;
        try
        {
            FileOutputStream fileOS = new FileOutputStream( AZipFileName );
            ZipOutputStream zipOS = new ZipOutputStream( fileOS );
            
            // Any listing or file failure inside the walk comes back here as false, and the stream
            // is still closed below.
            boolean ret = addDirectory( zipOS, new File( AZipDirectory ), true );
            
            zipOS.close();
            System.out.println( "Zip file has been created!" );
            return ret ;
        }
        catch( IOException ioe )
        {
            System.out.println( "IOException :" + ioe );
            return false;
        }
	}

	/**
	 * The input path is the folder and file name joined with no separator added, so the folder
	 * must end with one; the entry is named with the file name alone.
	 */
	public boolean ABZipfile( String AZipFileFolder,String AZipFileInput, String AZipFileName ) {

        try
        {
		    byte[] zipbuffer = new byte[1024];
            FileOutputStream fileOS = new FileOutputStream( AZipFileName );
            ZipOutputStream zipOS = new ZipOutputStream( fileOS );
            FileInputStream fileis = new FileInputStream( AZipFileFolder + AZipFileInput );
        
            zipOS.putNextEntry(new ZipEntry(AZipFileInput));
            
            int len;
            // Stops at end of stream, where read returns -1.
            while ((len = fileis.read(zipbuffer)) > 0)
            {
                zipOS.write(zipbuffer, 0, len);
            }
            
            zipOS.closeEntry();
            fileis.close();
            zipOS.close();
            System.out.println( "Zip file has been created!" );
        }
        catch( IOException ioe )
        {
            System.out.println( "IOException :" + ioe );
            return false;
        }
        return true ;
	}

	public boolean ABUnzip(String AUnzipFile, String AUnzipDirectory) {

		// Null or empty sources are rejected before any file is touched.
		if (AUnzipFile == null || AUnzipFile.equals("")) {
			System.out.println("Invalid source file");
			return false;
		} else {
			System.out.println("Zip file extracted!");
			return unzip(AUnzipFile, AUnzipDirectory);
		}
	}

	private static boolean unzip(String source, String destinationDir) {
		try {

			File f = new File(source);
			File dest = new File(destinationDir);
			// mkdir creates only the last directory level.
			dest.mkdir();
			System.out.println(destinationDir + " created");
			String destPath = dest.getCanonicalPath();
			// The trailing separator keeps the prefix check below from accepting a sibling such as
			// "/out2" when the destination is "/out".
			if (!destPath.endsWith(File.separator))
				destPath += File.separator;
			ZipFile fs = new ZipFile(f);
			Enumeration<? extends ZipEntry> entries = fs.entries();
			while( entries.hasMoreElements() ) {

				ZipEntry entry = entries.nextElement();
				File destFile = new File(destinationDir, entry.getName());
				// skip entries that would end up outside the destination directory
				if (!destFile.getCanonicalPath().startsWith(destPath))
					continue;
				// Creates the entry's parent folders so the file can be written into them.
				destFile.getParentFile().mkdirs();
				if (!entry.isDirectory()) {
					System.out.println( "Extracting " + destFile );
					BufferedInputStream is = new BufferedInputStream(fs.getInputStream(entry));
					int currentByte;
					byte data[] = new byte[1024];
					FileOutputStream fos = new FileOutputStream(destFile);
					BufferedOutputStream dest2 = new BufferedOutputStream(fos, 1024);
					// Each read returns up to 1024 bytes, and -1 at the end of the entry.
					while ((currentByte = is.read(data, 0, 1024)) != (-1))
						dest2.write(data, 0, currentByte);
					dest2.flush();
					dest2.close();
					is.close();
				}

			}
			fs.close();

		} catch (IOException ioe) {
			System.out.println("IOError :" + ioe);
			return false;
		}
		return true;
	}
	
	private static CopyOnWriteArrayList<ABZipContent> _theZip;

	public int ABListZip( String AUnzipFile ) {
		
		// Each call replaces the shared list, so indexes refer only to the latest archive listed.
		_theZip = new CopyOnWriteArrayList<ABZipContent>();
		
        try
        {
			int nb = 0;
			File f = new File(AUnzipFile);
			ZipFile fs = new ZipFile(f);
			Enumeration<? extends ZipEntry> entries = fs.entries();
			while ( entries.hasMoreElements() ) {

				ZipEntry entry = entries.nextElement();
				
				ABZipContent sinfo = new ABZipContent();
				
				sinfo._Name = entry.getName();
				sinfo._CompressedSize = entry.getCompressedSize();
				// ZipEntry reports -1 for either size when it is unknown.
				sinfo._Size = entry.getSize();
				sinfo._IsDirectory = entry.isDirectory();
				sinfo._Type = 1 ;
				
				_theZip.add( sinfo );
				nb++ ;
			}
			fs.close();
			return nb ;
			
        }
        catch( IOException ioe )
        {
            System.out.println( "IOError :" + ioe );
            // -1 sets a failure apart from an empty archive, which returns 0.
            return -1;
        }
	}
	
    public ABZipContent ABGetListItem( int AIndex ) {
    	
    	// Valid indexes run from 0 to the count ABListZip returned minus one; before any listing
    	// _theZip is null.
    	return _theZip.get(AIndex);
    }

	private static String generateZipEntry(String file) {
		// Strips the source folder and one separator, e.g. "/data/src" with "/data/src/a/b.txt"
		// gives "a/b.txt".
		return file.substring(SOURCE_FOLDER.length() + 1, file.length());
	}

	private static boolean addDirectory( ZipOutputStream AZipOS, File AFolder , boolean AFirst ) {
		
		// listFiles returns null when the path is not a directory or cannot be read.
		File[] source = AFolder.listFiles();
		if( source == null )
			return false ;
		System.out.println( "Adding directory " + AFolder.getName() );
		
		for( int i = 0 ; i < source.length; i++ )
		{
			// if we space across any directory we call this method again.
			if( source[ i ].isDirectory() )
			{
				// A failure deep in the tree stops the whole walk and propagates up.
				if( !addDirectory( AZipOS , source[ i ], false ) )
				{
					return false ;
				}
				continue;
			}
			// try-with-resources closes the input even when writing fails.
			try( FileInputStream fis = new FileInputStream( source[ i ].getAbsoluteFile() ) )
			{
				System.out.println( "Adding file " + source[ i ].getAbsolutePath() );
				byte[] buffer = new byte[1024];
				ZipEntry zipEntry ;

				// Both branches build the same name from SOURCE_FOLDER, so depth does not change
				// entry naming.
				if( AFirst )
	    			zipEntry = new ZipEntry( generateZipEntry( source[ i ].getAbsoluteFile().toString() ) );
				else
					zipEntry = new ZipEntry( generateZipEntry( source[ i ].getAbsoluteFile().toString() ) );
				
				AZipOS.putNextEntry(zipEntry);

				int length;
				while ((length = fis.read(buffer)) > 0)
				{
					AZipOS.write(buffer, 0, length);
				}

				AZipOS.closeEntry();
			}
			catch( IOException ioe )
			{
				System.out.println( "IOException :" + ioe );
				return false ;
			}
		}
		return true ;
	}

	@BA.ShortName("ABZipContent")
	public static class ABZipContent
	{
		/**
		 * Package-private fields, filled by ABListZip and read through the getters below.
		 */
		String			_Name = "" ;
		Long			_CompressedSize = 0L ;
		Long			_Size = 0L ;
		boolean			_IsDirectory = false ;
		int				_Type = 0 ;
		
		public String getName()
		{
			return _Name ;
		}

		public Long getCompressedSize()
		{
			return _CompressedSize ;
		}

		public Long getSize()
		{
			return _Size ;
		}
	}	


}
